package com.v2ray.ang.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Stand-in for V2RayNG's services: once started, one runs the core; destroyed, it stops it. */
abstract class V2RayCoreService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!V2RayServiceManager.startV2rayPoint()) stopSelf()
        return START_STICKY
    }

    override fun onDestroy() = V2RayServiceManager.stopV2rayPoint()
}

/** Stand-in for V2RayNG's VPN service. */
class V2RayVpnService : V2RayCoreService()

/** Stand-in for V2RayNG's proxy-only service: the same core, without a VPN interface. */
class V2RayProxyOnlyService : V2RayCoreService()
