package com.dogwifhat.app

import app.di.InjectableApplication
import app.vpn.connection.WireguardHolder

/** The application: its DI graph is built in [InjectableApplication]; at start it brings the tunnels up. */
class App : InjectableApplication() {
    lateinit var alwaysOnController: WireguardHolder

    override fun onCreate() {
        super.onCreate()
        // Must run after super.onCreate(), because reading the lateinit field before it is set
        // throws UninitializedPropertyAccessException.
        alwaysOnController.initializer.handleAlwaysOn()
    }
}
