package app.ui

import app.di.RouteActionLambda
import app.tunnel.TunnelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wgbackend.TunnelBackend

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = AppSession()

    @After
    fun tearDown() = app.close()

    /**
     * Names of the tunnels the backend currently reports as running.
     */
    private fun running() = ((app.graph.repositoryProvider.get() as TunnelManager).listener as TunnelBackend).runningNames()

    @Test
    fun quickConnectShowsTheAdConnectsAndShowsTheIpAndDisconnectTakesTheTunnelDown() {
        // WireGuard is pinned so that the connect raises a backend tunnel that running() can see.
        app.preferences.edit().putString("selected_protocol", "wireguard").commit()
        app.launch()
        // The ad count is global, so only its increase is checked.
        val ads = RouteActionLambda.adsShown
        app.tap("Quick connect")
        app.waitFor("Connected")
        assertTrue(app.texts().containsAll(listOf("Connected", "Your IP: 127.0.0.1", "Frankfurt", "Disconnect")))
        assertEquals(ads + 1, RouteActionLambda.adsShown)
        assertEquals(setOf("DefaultTunnel"), running())

        app.tap("Disconnect")
        assertTrue(app.texts().containsAll(listOf("Disconnected", "Frankfurt", "Quick connect")))
        assertEquals(emptySet<String>(), running())
    }

    @Test
    fun connectWithoutAServerOpensTheSelectionAndTheGearOpensSettings() {
        app.launch()
        // With no server chosen, tapping the status opens country selection instead of connecting.
        app.tap("Disconnected")
        assertTrue(app.texts().contains("Countries"))
        app.tap("Back")
        app.tap("Open settings")
        assertTrue(app.texts().contains("Settings"))
    }

    @Test
    fun aFailedConnectShowsTheAlertThatOkCloses() {
        app.launch()
        // The service is stopped before the tap so that the connect fails.
        app.serviceDown()
        app.tap("Quick connect")
        assertTrue(app.texts().contains("Connection failed"))
        app.tap("OK")
        assertFalse(app.texts().contains("Connection failed"))
        assertTrue(app.texts().contains("Disconnected"))
    }

    @Test
    fun enrolmentAtStartReRegistersAnUnknownTokenAndShowsUpdateBannedAndErrorScreens() {
        // This token is unknown to the service, so launch has to replace it with a newly
        // registered one.
        app.preferences.edit().putString("device_token", "unknown").commit()
        app.launch()
        assertTrue(app.texts().contains("Quick connect"))
        val token = app.preferences.getString("device_token", null)!!
        assertNotEquals("unknown", token)

        app.controller.pause().stop().destroy()
        // These versions make launch show the update screen; (1, 1) below restores the normal
        // start.
        app.service.setVersions(2, 1)
        app.launch()
        assertTrue(app.texts().contains("Update required"))
        app.tap("Update")
        // Drains every started activity, because the update intent need not be the only one
        // queued.
        val started = generateSequence { shadowOf(app.controller.get()).nextStartedActivity }.toList()
        assertTrue(started.any { it.data.toString() == "market://details?id=com.dogwifhat.app" })

        app.controller.pause().stop().destroy()
        app.service.setVersions(1, 1)
        // The token registered above is banned, so the next launch shows the blocked screen.
        app.service.ban(token)
        app.launch()
        assertTrue(app.texts().contains("This device has been blocked from the service."))

        app.controller.pause().stop().destroy()
        // With the service down at launch, enrolment fails and the retry screen appears.
        app.serviceDown()
        app.launch()
        assertTrue(app.texts().contains("Try again"))
        // The service comes back on the same port before the retry, so the stored address still
        // reaches it.
        app.serviceUp()
        app.tap("Try again")
        assertTrue(app.texts().contains("Quick connect"))
        // After the retry, the stored token is no longer the banned one.
        assertNotEquals(token, app.preferences.getString("device_token", null))
    }
}
