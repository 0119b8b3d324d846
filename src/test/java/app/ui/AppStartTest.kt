package app.ui

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = AppSession()

    @After
    fun tearDown() = app.close()

    @Test
    fun firstLaunchShowsTheIntroWhoseNextOpensTheDashboardThatTheNextLaunchStartsOn() {
        app.launch(introDone = false)
        assertTrue(app.texts().contains("Next"))
        app.tap("Next")
        assertTrue(app.texts().contains("Quick connect"))
        // The second launch also passes introDone = false, so reaching the dashboard depends on
        // what the Next tap stored.
        app.controller.pause().stop().destroy()

        app.launch(introDone = false)
        assertTrue(app.texts().contains("Quick connect"))
        assertFalse(app.texts().contains("Next"))
    }
}
