package co.talrilio.vpn.based.viewModel.dashboard

import app.store.ConnectParams

/** A city picked on a map, with its server. */
data class CityModel(
    val id: Int,
    val serverName: String,
    val serverId: Int,
    val serverLatitude: Double,
    val serverLongitude: Double,
)

/** Builds what the dashboard's connect takes from a city's server. */
object ProtocolFactory {
    /**
     * Only id, serverName and serverId reach the descriptor; the coordinates do not. serverId
     * takes the place selectBestConnectParams gives the country id, with an empty country name and
     * a null flag.
     */
    fun createDescriptor(id: Int, serverName: String, serverId: Int, serverLatitude: Double, serverLongitude: Double): ConnectParams =
        ConnectParams(id, serverName, serverId, "", null)
}
