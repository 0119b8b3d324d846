package app.ui

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerSelectionTest {
    private val app = AppSession()

    @After
    fun tearDown() = app.close()

    @Test
    fun aCountryOpensItsCitiesAndACityIsStoredAndShownOnTheDashboard() {
        app.launch()
        app.tap("Disconnected")
        assertTrue(app.texts().containsAll(listOf("Germany", "Netherlands", "United States", "Japan")))
        app.tap("Netherlands")
        // The message lists every screen text if the check fails.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Cities", "Amsterdam", "Servers: 2")))
        app.tap("Amsterdam")
        assertTrue(app.texts().containsAll(listOf("Amsterdam", "Quick connect")))
        // The city is stored as JSON, so matching the name field is enough.
        assertTrue(app.preferences.getString("selected_city", "")!!.contains("\"name\":\"Amsterdam\""))

        // The stored city is what the next dashboard shows.
        app.controller.pause().stop().destroy()
        app.launch()
        assertTrue(app.texts().contains("Amsterdam"))
    }

    @Test
    fun aFailedLoadShowsRetryAndRetryLoads() {
        app.launch()
        val token = app.preferences.getString("device_token", null)
        // The V2Ray countries are not cached yet, and the service refuses an unknown device.
        app.preferences.edit().putString("device_token", "unknown").putString("selected_protocol", "v2ray").commit()
        app.tap("Disconnected")
        assertTrue(app.texts().contains("Try again"))
        // Restoring the registered token before the retry lets the second load succeed.
        app.preferences.edit().putString("device_token", token).commit()
        app.tap("Try again")
        assertTrue(app.texts().toString(), app.texts().contains("Germany"))
    }
}
