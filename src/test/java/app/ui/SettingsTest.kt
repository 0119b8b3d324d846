package app.ui

import android.content.ClipboardManager
import android.content.Context
import app.store.LogEntity
import app.store.LogsStorage
import app.tunnel.TunnelManager
import com.v2ray.ang.service.V2RayServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wgbackend.TunnelBackend

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = AppSession()

    @After
    fun tearDown() = app.close()

    @Test
    fun aDnsChoiceReachesTheRunningTunnelAndTheReopenedScreen() {
        app.preferences.edit().putString("selected_protocol", "wireguard").commit()
        app.launch()
        app.tap("Quick connect")
        app.waitFor("Connected")
        app.tap("Open settings")
        app.tap("DNS")
        app.tap("Google")
        app.tap("OK")
        val backend = (app.graph.repositoryProvider.get() as TunnelManager).listener as TunnelBackend
        // The choice must reach the running tunnel's config, not only the preference.
        assertEquals("8.8.8.8, 8.8.4.4", backend.configOf("DefaultTunnel")!!.interfaceSection["DNS"])
        app.tap("Back")
        app.tap("Open settings")
        // Reopening settings reads the stored choice back.
        assertTrue(app.texts().containsAll(listOf("DNS", "Google")))
    }

    @Test
    fun theChosenProtocolIsWhatTheNextConnectUses() {
        app.launch()
        app.tap("Open settings")
        app.tap("Protocol")
        app.tap("V2RAY")
        app.tap("OK")
        assertTrue(app.texts().contains("V2RAY"))
        app.tap("Back")
        app.tap("Quick connect")
        app.waitFor("Connected")
        assertTrue(app.texts().contains("Connected"))
        // The V2Ray outbound address shows that the connect took the V2Ray path.
        assertEquals("203.0.113.11", V2RayServiceManager.server!!.outboundBean!!.settings!!.vnext!![0].address)
    }

    @Test
    fun aConnectFailureIsInTheSharedLogs() {
        // A stored city the service has no server for.
        app.preferences.edit().putString("selected_city", "{\"id\":99,\"name\":\"Nowhere\",\"countryId\":1,\"countryName\":\"Germany\"}").commit()
        app.launch()
        // With a city stored, tapping the status connects directly, and that connect fails.
        app.tap("Disconnected")
        assertTrue(app.texts().contains("Connection failed"))
        app.tap("OK")
        app.tap("Open settings")
        app.tap("Share logs")
        assertTrue(app.texts().contains("Logs copied to the clipboard"))
        // single() requires exactly one log entry, the failed connect.
        val entry = (app.graph.dispatcherProvider.get() as LogsStorage).listeners.single() as LogEntity
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text ends with that entry's message after a newline.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("\n" + entry.message))
    }

    @Test
    fun communityAndTelegramOpenTheirLinks() {
        app.launch()
        app.tap("Open settings")
        // One shadow is kept so that each tap's started activity is read in order.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        app.tap("Community")
        assertEquals("https://community.vpn-service.example", started.nextStartedActivity.data.toString())
        app.tap("Telegram")
        assertEquals("https://telegram.vpn-service.example/community", started.nextStartedActivity.data.toString())
    }
}
