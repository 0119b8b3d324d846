package app.vpn.connection

import android.app.Service
import app.actions.AlwaysOnHandler
import app.di.SingletonComponentImpl
import app.store.ConnectParams
import app.store.LogEntity
import app.store.LogsStorage
import app.store.ProtocolStorage
import app.tunnel.TunnelManager
import app.vpn.V2RayRepository
import app.vpn.repository.VpnRepositoryImpl
import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.network.model.Credentials
import co.talrilio.vpn.based.network.model.DataObj
import co.talrilio.vpn.based.network.model.Protocol
import com.v2ray.ang.service.V2RayServiceManager
import com.dogwifhat.app.App
import jsonlib.JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import suppliers.OnCreateSupplier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import outcome.Failure
import outcome.Success
import vpnservice.VpnServiceStandIn
import wgbackend.TunnelBackend

@RunWith(RobolectricTestRunner::class)
class TunnelJobsTest {
    private val service = VpnServiceStandIn(0)
    private val frankfurt = ConnectParams(11, "Frankfurt", 1, "Germany", app.country.CountryFlag.DE)
    private lateinit var component: SingletonComponentImpl
    private lateinit var storage: ProtocolStorage
    private lateinit var manager: VpnConnectionManager

    @Before
    fun setUp() {
        // This is set before start() so the graph's API client uses this service.
        System.setProperty("api.base.url", service.baseUrl())
        start()
        // Registers a device and stores its token, so every test starts enrolled.
        val token = runBlocking { ((component.serverApiProvider.get() as VpnRepositoryImpl).registerDevice() as Success).value.data.token }
        storage.deviceToken.binding.set(token)
    }

    @After
    fun tearDown() {
        service.stop()
        // V2RayServiceManager is static, so it is stopped after each test to keep its state out of
        // the next one.
        V2RayServiceManager.stopV2rayPoint()
        System.clearProperty("api.base.url")
    }

    /** Takes the app's objects from its DI graph, and waits for the always-on start the app ran. */
    private fun start(graph: SingletonComponentImpl = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponentImpl) {
        component = graph
        // Built from the graph's Gson and preferences, so it shares the app's stored values.
        storage = ProtocolStorage((component.interceptorProvider.get() as JsonMapper).gson, component.sharedPreferencesProvider.get() as android.content.SharedPreferences)
        manager = VpnConnectionManager(
            component.serverApiProvider.get() as VpnRepositoryImpl,
            tunnels(),
            component.settingsRepositoryProvider.get() as V2RayRepository,
            storage,
            component.dispatcherProvider.get() as LogsStorage,
        )
        // Blocks until readyState is true, so no connect overlaps the always-on start.
        runBlocking { tunnels().readyState.first { it } }
    }

    private fun tunnels() = component.repositoryProvider.get() as TunnelManager

    private fun backend() = tunnels().listener as TunnelBackend

    private fun useProtocol(protocol: Protocol) = storage.selectedProtocol.binding.set(protocol.strValue)

    @Test
    fun wireGuardConnectRaisesTheTunnelAndDisconnectLowersIt() = runBlocking {
        useProtocol(Protocol.WIREGUARD)
        assertEquals(Success(Unit), manager.connect(frankfurt))
        assertTrue(manager.isConnected())
        assertEquals(setOf("DefaultTunnel"), backend().runningNames())
        val config = backend().configOf("DefaultTunnel")!!
        assertEquals("203.0.113.10:51820", config.peers.single()["Endpoint"])
        assertEquals("1.1.1.1, 1.0.0.1", config.interfaceSection["DNS"])
        // The tunnel state records the city name as its serverId.
        assertEquals("Frankfurt", tunnels().getState("DefaultTunnel")!!.serverId)

        manager.disconnect()
        assertFalse(manager.isConnected())
        assertTrue(backend().runningNames().isEmpty())
    }

    @Test
    fun v2rayConnectStartsTheServiceAndWaitsForIt() {
        useProtocol(Protocol.V2RAY)
        // connect runs on IO so this thread stays free to start the services it requests, which
        // Robolectric does not run on its own.
        val connecting = CoroutineScope(Dispatchers.IO).async { manager.connect(frankfurt) }
        val application = RuntimeEnvironment.getApplication()
        // Every 20 ms, each queued service intent is created and given a start command until the
        // connect completes.
        while (!connecting.isCompleted) {
            val intent = shadowOf(application).nextStartedService
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Service>
                Robolectric.buildService(type, intent).create().startCommand(0, 1)
            }
            Thread.sleep(20)
        }
        assertEquals(Success(Unit), runBlocking { connecting.await() })
        assertEquals("203.0.113.11", V2RayServiceManager.server!!.outboundBean!!.settings!!.vnext!![0].address)
        assertEquals("tcp", V2RayServiceManager.server!!.outboundBean!!.streamSettings!!.network)
        assertTrue(runBlocking { manager.isConnected() })
        runBlocking { manager.disconnect() }
        assertFalse(runBlocking { manager.isConnected() })
    }

    @Test
    fun aDnsChangeRewritesTheRunningTunnelAndRunningTunnelsComeBackAtStart() = runBlocking {
        useProtocol(Protocol.WIREGUARD)
        manager.connect(frankfurt)
        // Shares the manager's tunnel manager, so a change reaches the running tunnel.
        val dns = DnsSettingsStore(tunnels(), component.settingsRepositoryProvider.get() as V2RayRepository)
        dns.saveDnsServer(DnsServer.Google)
        assertEquals("8.8.8.8, 8.8.4.4", backend().configOf("DefaultTunnel")!!.interfaceSection["DNS"])
        // The change is also written to the tunnel's config file, so it survives the restart
        // below.
        assertTrue(tunnels().configStore.file("DefaultTunnel").readText().contains("DNS = 8.8.8.8, 8.8.4.4"))
        assertEquals(DnsServer.Google, dns.findSelectedServer())
        // syncDns returns a job run in this scope; afterwards the same single tunnel must still be
        // running.
        manager.syncDns()(this)
        assertEquals(setOf("DefaultTunnel"), backend().runningNames())

        // A new process: a new graph whose always-on start restores the running tunnel.
        val graph = OnCreateSupplier(12, RuntimeEnvironment.getApplication()).get() as SingletonComponentImpl
        (graph.localRepositoryProvider.get() as AlwaysOnHandler).handleAlwaysOn()
        start(graph)
        assertEquals(setOf("DefaultTunnel"), backend().runningNames())
        assertEquals("8.8.8.8, 8.8.4.4", backend().configOf("DefaultTunnel")!!.interfaceSection["DNS"])
    }

    @Test
    fun serviceRefusalsMapToTheirErrorsAndAreLogged() = runBlocking {
        useProtocol(Protocol.WIREGUARD)
        // The service has no server for city 99, so credentials fail.
        assertTrue((manager.connect(ConnectParams(99, "Nowhere", 1, "Germany", null)) as Failure).error is GetCredentialsError)
        service.ban(storage.deviceToken.binding.get())
        // A banned device maps to BannedError; the unknown token below maps to TokenExpiredError.
        assertEquals(Failure(BannedError.INSTANCE), manager.connect(frankfurt))
        storage.deviceToken.binding.set("unknown")
        val logs = component.dispatcherProvider.get() as LogsStorage
        // Only connectAndLog writes a log, so the single entry comes from this call.
        assertEquals(Failure(TokenExpiredError.INSTANCE), manager.connectAndLog(frankfurt)(this))
        assertEquals("Token has been expired", (logs.listeners.single() as LogEntity).message)
    }

    @Test
    fun shortOrMalformedPayloadsFailWithMissingConfig() = runBlocking {
        // One payload per call, each of which must fail to parse; the last one is served as V2Ray.
        val answers = ArrayDeque(listOf("AQID", "not base64!", "AQIDBAUG"))
        val api = object : api.VpnApi by (component.apiProvider.get() as api.VpnApi) {
            override suspend fun setProtocol(countryId: Int, cityId: Int, protocol: String): DataObj<Credentials> {
                // When only one answer remains it is labelled V2Ray, so both parsers are covered.
                val v2ray = answers.size == 1
                return DataObj(Credentials(if (v2ray) Protocol.V2RAY else Protocol.WIREGUARD, "key", answers.removeFirst()))
            }

            override suspend fun selectServer(countryId: Int, protocol: String?): DataObj<List<City>> = throw UnsupportedOperationException()
        }
        val broken = VpnConnectionManager(VpnRepositoryImpl(api, component.clientProvider.get() as OkHttpClient), tunnels(),
            component.settingsRepositoryProvider.get() as V2RayRepository, storage, LogsStorage())
        repeat(3) { assertEquals(Failure(ParseProfileError.INSTANCE), broken.connect(frankfurt)) }
        // A parse failure must leave no tunnel running.
        assertTrue(backend().runningNames().isEmpty())
    }
}
