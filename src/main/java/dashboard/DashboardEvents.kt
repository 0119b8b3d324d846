package dashboard

import app.dashboard.state.DashboardEffect
import app.dashboard.state.DashboardScreenState
import co.talrilio.vpn.based.viewModel.dashboard.CityModel

/**
 * Another name for DashboardScreenState; both names are the same type, so they mix freely.
 */
typealias DashboardState = DashboardScreenState

/** How the service answers for this device when a session starts. */
enum class EnrollmentStatus { NotEnrolled, TermsNotAccepted, TokenExpired, Enrolled, ServerOutdated, Banned }

/** The tunnel is down; the dashboard refreshes the IP. */
object DisconnectAvailable : DashboardEffect

/** A city was picked on a map. */
class MapCityClicked(val cityModel: CityModel) : DashboardEffect
