package com.v2ray.ang.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Stand-in for V2RayNG's VPN service: once started it runs the core, and stops it when destroyed. */
class V2RayVpnService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!V2RayServiceManager.startV2rayPoint()) stopSelf()
        return START_STICKY
    }

    override fun onDestroy() = V2RayServiceManager.stopV2rayPoint()
}

/** Stand-in for V2RayNG's proxy-only service: the same core, without a VPN interface. */
class V2RayProxyOnlyService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!V2RayServiceManager.startV2rayPoint()) stopSelf()
        return START_STICKY
    }

    override fun onDestroy() = V2RayServiceManager.stopV2rayPoint()
}
