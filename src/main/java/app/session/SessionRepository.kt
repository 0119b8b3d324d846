package app.session

import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.network.model.Credentials
import co.talrilio.vpn.based.network.model.DataObj
import co.talrilio.vpn.based.network.model.DeviceToken
import co.talrilio.vpn.based.network.model.IpModel
import co.talrilio.vpn.based.network.model.SessionStatus
import co.talrilio.vpn.based.network.model.VersionInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The VPN service's HTTP calls (Retrofit); every call but the registration needs the device token. */
interface SessionRepository {
    /** Registers this device; the params name its platform. */
    @POST("v1/devices")
    suspend fun requestWithParams(@Body params: Map<String, String>): DataObj<DeviceToken>

    /** Enrolment status; HTTP 401 when the token is unknown. */
    @GET("v1/session")
    suspend fun getSession(): DataObj<SessionStatus>

    /** The public IP and its location. */
    @GET("v1/ip")
    suspend fun refresh(): DataObj<IpModel>

    /** The newest app and API versions. */
    @GET("v1/version")
    suspend fun clearSelection(): DataObj<VersionInfo>

    /** The countries that have servers for the protocol (all when null). */
    @GET("v1/countries")
    suspend fun storeProtocol(@Query("protocol") protocol: String?): DataObj<List<Country>>

    /** The cities of a country that have servers for the protocol (all when null). */
    @GET("v1/countries/{countryId}/cities")
    suspend fun selectServer(@Path("countryId") countryId: Int, @Query("protocol") protocol: String?): DataObj<List<City>>

    /** Credentials for a city; an empty protocol lets the service pick one. */
    @GET("v1/countries/{countryId}/cities/{cityId}/credentials")
    suspend fun setProtocol(
        @Path("countryId") countryId: Int,
        @Path("cityId") cityId: Int,
        @Query("protocol") protocol: String,
    ): DataObj<Credentials>
}
