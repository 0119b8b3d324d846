package device

import com.dogwifhat.app.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vpnservice.VpnServiceStandIn
import java.io.File
import kotlin.system.exitProcess

/**
 * Stand-in for the phone: starts the app as its user does (App, then MainActivity) on
 * Robolectric, with the VPN service stand-in running on this machine and the app pointed at it;
 * then taps each given text in turn. After the start and after each tap it prints the texts on the
 * screen and writes a picture of it (target/screens/NN.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class Phone {
    @Test
    fun session() {
        val taps = System.getProperty("phone.taps", "").split('|').filter { it.isNotBlank() }
        // Uncaught exceptions are only printed, so the session goes on where a phone would end the
        // app's process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val service = VpnServiceStandIn(0)
        System.setProperty("api.base.url", service.baseUrl())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Screen.settle()
            show(activity, 0, "start")
            taps.forEachIndexed { index, label ->
                Screen.tap(label)
                Screen.accept(activity)
                show(activity, index + 1, "tap \"$label\"")
            }
        } finally {
            service.stop()
        }
    }

    private fun show(activity: MainActivity, step: Int, what: String) {
        val file = File("target/screens", "%02d.png".format(step))
        Screen.picture(activity, file)
        println("== $what: ${Screen.texts().joinToString(" | ")}  ($file)")
    }

    companion object {
        /** Taps the texts given as arguments, in order. */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("phone.taps", args.joinToString("|"))
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(Phone::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
