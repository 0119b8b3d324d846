/*
 * A shorter name for the state holder of the dashboard screen.
 */
package holder

import app.dashboard.state.DashboardScreenState
import state.StateHolder

typealias DashboardStateHolder = StateHolder<DashboardScreenState>
