package device

import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Stand-in for the phone's screen and finger, on Robolectric: what the screen's windows show as
 * text, a tap on a shown text, and a picture of the screen.
 */
object Screen {
    /**
     * Lets the app run for about [millis] of app time: main-thread work, frames, its background
     * calls, and the services it starts (the phone runs them).
     */
    @JvmStatic
    fun settle(millis: Long = 8000) {
        var steps = 0
        var unchanged = 0
        var last = emptyList<String>()
        // At least the given time; then on while the screen still changes (background calls finishing).
        while (steps < millis / 50 || (unchanged < 40 && steps < 1000)) {
            step()
            steps++
            val now = texts()
            unchanged = if (now == last) unchanged + 1 else 0
            last = now
        }
    }

    private fun step() {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        if (started != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.component!!.className) as Class<Service>
            // Each started service is built anew with start id 1, unlike Android, which keeps a
            // running service and counts start ids up.
            Robolectric.buildService(type, started).create().startCommand(0, 1)
        }
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        roots().flatMap(::composeRoots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }

    /** The texts on the screen, top to bottom as the windows hold them. */
    @JvmStatic
    fun texts(): List<String> = nodes().mapNotNull(::text)

    /** Taps the element that shows [label] (or is described by it), then lets the app run. */
    @JvmStatic
    fun tap(label: String) {
        val node = nodes().firstOrNull { text(it) == label }
            ?: nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
            ?: throw IllegalStateException("\"$label\" is not on the screen: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) {
            target = target.parent
        }
        val click = target?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw IllegalStateException("\"$label\" can't be tapped")
        // Runs the click action directly, with no touch events or hit testing, so a covered
        // element still takes the tap.
        click()
        settle()
    }

    /** Accepts what the app asked the system for (the VPN permission dialog), as the phone's user would. */
    @JvmStatic
    fun accept(activity: Activity) {
        while (true) {
            val request = shadowOf(activity).nextStartedActivityForResult ?: return
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
            settle()
        }
    }

    /** Writes a picture of the activity's window to [file] as a PNG. */
    @JvmStatic
    fun picture(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
