package app.ui

import android.content.SharedPreferences
import app.di.SingletonComponentImpl
import com.dogwifhat.app.App
import com.dogwifhat.app.MainActivity
import device.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import vpnservice.VpnServiceStandIn

/** The app as its user starts it, on Robolectric, against the VPN service stand-in. */
class AppSession {
    var service = VpnServiceStandIn(0)
    /**
     * The port comes from the first service's base URL: one ending in ":4567/" gives 4567.
     */
    private val port = service.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
    lateinit var controller: ActivityController<MainActivity>

    init {
        // This is set before launch so the app reads this service's address.
        System.setProperty("api.base.url", service.baseUrl())
    }

    val graph get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponentImpl
    val preferences get() = graph.sharedPreferencesProvider.get() as SharedPreferences

    fun launch(introDone: Boolean = true): AppSession {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        if (introDone) preferences.edit().putBoolean("intro_completed", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        return this
    }

    fun tap(label: String) {
        Screen.tap(label)
        Screen.accept(controller.get())
    }

    fun texts() = Screen.texts()

    /** Lets the app run until [text] is on the screen (a connect takes a while), or gives up after a minute of app time. */
    fun waitFor(text: String) {
        // Waits one second of app time per check, at most 60 times, and returns silently, so
        // callers assert afterwards.
        repeat(60) { if (!texts().contains(text)) Screen.settle(1000) }
    }

    /** The service goes away, or comes back on the same address. */
    fun serviceDown() = service.stop()

    fun serviceUp() {
        // Reusing the saved port keeps the address the app already holds valid.
        service = VpnServiceStandIn(port)
    }

    fun close() {
        service.stop()
        System.clearProperty("api.base.url")
    }
}
