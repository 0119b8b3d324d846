package app.ui.dashboard

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the ad through the route's ad callback; once it has been shown, the dashboard connects. */
class ShowAdCoroutine(
    private val showAd: (Any?) -> Any?,
    private val viewModel: DashboardScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onAdShown runs only when the ad callback calls it, so the connect waits for the ad.
        showAd { viewModel.onAdShown() }
    }
}
