/*
 * Runs the VPN repository against a local HTTP service under Robolectric. setUp points the
 * api.base.url system property at the service, then takes the repository and shared preferences
 * from the app's generated singleton graph. register obtains a device token and stores it under
 * device_token. After that, the tests expect the enrollment, version, location, country, city and
 * protocol calls to succeed. Without a token, or with an unknown one, they expect HTTP 401.
 * tearDown stops the service and then clears the property.
 */
package app.vpn.repository

import android.content.SharedPreferences
import app.di.SingletonComponentImpl
import co.talrilio.vpn.based.network.model.Protocol
import com.dogwifhat.app.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcome.Failure
import outcome.Success
import retrofit2.HttpException
import vpnservice.VpnServiceStandIn
import java.io.IOException
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class VpnRepositoryTest {
    private val service = VpnServiceStandIn(0)
    private lateinit var preferences: SharedPreferences
    private lateinit var repository: VpnRepositoryImpl

    @Before
    fun setUp() {
        // Set before the repository is taken from the graph; tearDown clears it so no later test
        // reads this run's address.
        System.setProperty("api.base.url", service.baseUrl())
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponentImpl
        preferences = graph.sharedPreferencesProvider.get() as SharedPreferences
        repository = graph.serverApiProvider.get() as VpnRepositoryImpl
    }

    @After
    fun tearDown() {
        service.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Any Failure from registerDevice fails the test with a ClassCastException. commit, unlike
     * apply, returns only after the write, so the token is stored before the next repository call.
     */
    private fun register() = runBlocking {
        val token = (repository.registerDevice() as Success).value.data.token
        preferences.edit().putString("device_token", token).commit()
    }

    @Test
    fun registeredDeviceReachesEveryCall() = runBlocking {
        register()
        val session = (repository.checkEnrollmentStatus() as Success).value.data
        assertTrue(session.isEnrolled)
        assertFalse(session.isBanned)
        assertEquals(1, (repository.appVersionCheck() as Success).value.data.appVersion)
        assertEquals("127.0.0.1", (repository.fetchAndCacheIpLocation() as Success).value.data.ip)

        val countries = (repository.getCountries(Protocol.NONE, false) as Success).value.data
        assertEquals(listOf("Germany", "Netherlands", "United States", "Japan"), countries.map { it.name })
        assertEquals(app.country.CountryFlag.DE, countries[0].flag)
        val v2rayCountries = (repository.getCountries(Protocol.V2RAY, false) as Success).value.data
        assertEquals(listOf("Germany", "United States"), v2rayCountries.map { it.name })
        // single() throws unless exactly one city comes back, so this checks the count as well as
        // the name.
        val cities = (repository.getCities(CitiesRequest(2, Protocol.WIREGUARD), false) as Success).value.data
        assertEquals("Amsterdam", cities.single().name)
        assertEquals(2, cities.single().serversAvailable)

        val best = (repository.selectBestConnectParams() as Success).value
        assertEquals(listOf("Frankfurt", "Germany"), listOf(best.name, best.countryName))

        val wireGuard = setProtocolJob(repository, 1, 11, Protocol.WIREGUARD).data
        assertEquals(Protocol.WIREGUARD, wireGuard.protocol)
        val payload = Base64.getDecoder().decode(wireGuard.payload)
        assertEquals(58, payload.size)
        // Bytes 20 to 23 of the 58-byte payload must be 203.0.113.10. The "and 0xFF" turns each
        // signed byte back into the range 0 to 255.
        assertEquals(listOf(203, 0, 113, 10), (20..23).map { payload[it].toInt() and 0xFF })
        // Kotlin's infix calls group left to right, so this reads ((b24 and 0xFF) shl 8) or (b25
        // and 0xFF), a big-endian value. For example, 51820 needs bytes 202 and 108, since 202 *
        // 256 + 108 = 51820.
        assertEquals(51820, (payload[24].toInt() and 0xFF shl 8) or (payload[25].toInt() and 0xFF))
        // The result is unused; the line only checks that the call returns without an exception.
        app.crypto.KeyBytes.fromBase64(wireGuard.privateKey)

        val v2ray = setProtocolJob(repository, 1, 11, Protocol.V2RAY).data
        assertEquals(Protocol.V2RAY, v2ray.protocol)
        assertEquals(listOf(203, 0, 113, 11, 1, 187, 1), Base64.getDecoder().decode(v2ray.payload).map { it.toInt() and 0xFF })
    }

    @Test
    fun unknownTokenIsRefusedWith401() = runBlocking {
        // No token has been stored in this test, so this first call is expected to be refused.
        val failure = repository.checkEnrollmentStatus() as Failure
        assertEquals(401, (failure.error as HttpException).code())
        preferences.edit().putString("device_token", "forged").commit()
        assertEquals(401, ((repository.appVersionCheck() as Failure).error as HttpException).code())
    }

    @Test
    fun listsComeFromTheCacheUntilAReloadIsForced() = runBlocking {
        register()
        val first = repository.getCountries(Protocol.NONE, false) as Success
        // From here any network request fails with an IOException. So a later Success can only
        // come from a cached list, and a forced reload must fail.
        service.stop()
        assertEquals(first.value, (repository.getCountries(Protocol.NONE, false) as Success).value)
        assertTrue((repository.getCountries(Protocol.NONE, true) as Failure).error is IOException)
        assertTrue((repository.fetchAndCacheIpLocation() as Failure).error is IOException)
    }
}
