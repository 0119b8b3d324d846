/*
 * Exposes three dashboard button contents as plain composable lambdas. Each one forwards to the
 * matching lambda in ComposableLambdas with the current composer.
 */
package dashboardui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.dashboard.ComposableLambdas

/** The dashboard's button contents, as ComposableLambdas holds them. */
object DashboardSlots {
    val settingsButtonContent: @Composable () -> Unit = { ComposableLambdas.primaryLambda.invoke(currentComposer, 0) }
    val quickConnectContent: @Composable () -> Unit = { ComposableLambdas.secondaryLambda.invoke(currentComposer, 0) }
    val disconnectContent: @Composable () -> Unit = { ComposableLambdas.tertiaryLambda.invoke(currentComposer, 0) }
}
