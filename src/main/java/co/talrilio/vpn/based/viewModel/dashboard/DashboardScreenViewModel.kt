/*
 * Drives the VPN dashboard screen: button handlers and events from the shared state holder start
 * enrollment, connection, disconnection and map-city changes, and each outcome goes back to that
 * holder as reducer dispatches, effects or events. Before a connect, selectCountryAndCity checks
 * enrollment (registering and polling if needed) and the app version, then picks the stored map
 * city or the repository's best server. loadDashboardData connects on the IO dispatcher and, on
 * success, pollIpLocation waits for the public IP to change before moving the map. Disconnecting
 * runs the other way: onStartSession emits DisconnectAvailable, whose collector in init polls the
 * IP once and marks the city disconnected.
 */
package co.talrilio.vpn.based.viewModel.dashboard

import logging.TimberLog
import logging.TimberTree
import storage.ConnectParams
import storage.ProtocolStorage
import holder.DashboardStateHolder
import settings.AppConfig
import app.actions.ClickAction
import app.dashboard.state.ChangeMapPosition
import app.dashboard.state.CityChangedHandler
import app.dashboard.state.Connecting
import app.dashboard.state.ShowAd
import app.store.KindedFlow
import lambdas.StateUpdateLambda
import app.dashboard.state.DashboardScreenState
import app.dashboard.state.DashboardStateReducer
import dashboard.DisconnectAvailable
import dashboard.EnrollmentStatus
import dashboard.MapCityClicked
import app.vpn.connection.VpnConnectionManager
import app.vpn.connection.connectAndLog
import connection.VpnBanned
import connection.VpnConnected
import connection.VpnEvent
import connection.VpnReconnecting
import app.vpn.repository.VpnRepository
import app.vpn.repository.VpnRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.talrilio.vpn.based.network.model.IpModel
import java.util.Objects
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import outcome.Failure
import outcome.Result
import outcome.Success
import retrofit2.HttpException

/**
 * Several methods cast repository to VpnRepositoryImpl, so the injected VpnRepository must be that
 * type or those calls throw ClassCastException.
 */
class DashboardScreenViewModel(
    @JvmField val stateHolder: DashboardStateHolder,
    private val repository: VpnRepository,
    private val preferences: ProtocolStorage,
    private val networkSource: VpnConnectionManager,
    private val config: AppConfig,
) : ViewModel() {

    /**
     * Tag set on the logging forest before each log call in this class.
     */
    private val tag = "DashboardTag"

    init {
        // Starts with no selected city and loading off; enrol clears the city again before it
        // starts.
        stateHolder.dispatch(DashboardStateReducer.setCityCleared)
        setLoading(false)

        // Each DisconnectAvailable event on the holder, such as the one onStartSession emits, runs
        // the post-disconnect IP refresh.
        viewModelScope.launch {
            stateHolder.events
                .filterIsInstance<DisconnectAvailable>()
                .collect { onDisconnect() }
        }

        // A city tapped on the map connects straight to that city, skipping the enrollment and
        // version checks of selectCountryAndCity.
        viewModelScope.launch {
            stateHolder.events
                .filterIsInstance<MapCityClicked>()
                .collect { event -> handleMapCityClicked(event.cityModel) }
        }

        // The stored selection, now and whenever the city screens change it.
        viewModelScope.launch {
            KindedFlow(preferences.selectedCity.binding.flow(), preferences, 0)
                .collect(CityChangedHandler(this@DashboardScreenViewModel))
        }
        // Enrollment starts as soon as the view model is created, after the collectors are
        // launched.
        enrol()
    }

    /**
     * Same holder as stateHolder, exposed as a read-only property.
     */
    val store: DashboardStateHolder get() = stateHolder

    /**
     * Each click handler passes its own fixed code and this view model to ClickAction and runs it
     * at once.
     */
    fun onConnectClick() { ClickAction(3, this).invoke() }

    fun onQuickConnectClick() { ClickAction(4, this).invoke() }

    fun onSelectServerClick() { ClickAction(5, this).invoke() }

    fun onSettingsClick() { ClickAction(6, this).invoke() }

    fun onTryAgainClick() { ClickAction(7, this).invoke() }

    fun onUpdateClick() { ClickAction(8, this).invoke() }

    fun onAlertConfirmClick() { ClickAction(9, this).invoke() }

    fun onAlertDismissRequest() { ClickAction(10, this).invoke() }

    /** The answer to the VPN permission request: granted goes on to the ad, refused ends the connect. */
    fun onPermissionsResult(granted: Boolean) {
        if (granted) stateHolder.sendEffect(ShowAd.INSTANCE) else stateHolder.dispatch(DashboardStateReducer.setLoadingStatus)
    }

    /** Follows the stored selection; CityChangedHandler is this function as the selection flow's collector. */
    suspend fun onCityChanged(city: ConnectParams?) = CityChangedHandler(this).emit(city)

    /**
     * Enrols the device when the screen opens: the content when enrolled, else the update, banned
     * or error screen.
     */
    fun enrol() {
        stateHolder.dispatch(DashboardStateReducer.setCityCleared)
        viewModelScope.launch {
            // Success only turns loading off; no connection is made here. Among failures, only
            // ServerOutdated and Banned go through handleConnectionState; TokenExpired,
            // NotEnrolled and the rest all dispatch setStatusFalse.
            when (val session = selectCountryAndCity()) {
                is Success -> setLoading(false)
                is Failure -> when (session.error) {
                    EnrollmentStatus.ServerOutdated, EnrollmentStatus.Banned -> handleConnectionState(session.error)
                    else -> stateHolder.dispatch(DashboardStateReducer.setStatusFalse)
                }
            }
        }
    }

    /**
     * Disconnects first and only then emits DisconnectAvailable, so onDisconnect's IP poll starts
     * after disconnect has returned.
     */
    fun onStartSession() {
        stateHolder.dispatch(DashboardStateReducer.resetStatus)
        viewModelScope.launch {
            networkSource.disconnect()
            stateHolder.emit(DisconnectAvailable)
        }
    }

    /** Connects once the ad has been shown: the stored or the best city, over the stored protocol. */
    fun onAdShown() {
        TimberTree.FOREST.tag(tag)
        TimberLog.log()
        viewModelScope.launch {
            when (val descriptor = selectCountryAndCity()) {
                is Success -> {
                    stateHolder.dispatch(
                        DashboardStateReducer.setVpnStart(
                            descriptor.value.serverName,
                            descriptor.value.serverId,
                        )
                    )
                    // Quick connect shows the server it picked.
                    if ((getState().vpnStatus as? Connecting)?.isQuick == true) {
                        stateHolder.dispatch(StateUpdateLambda(12, descriptor.value))
                    }
                    // Connects and then refreshes the IP, or reports the failure through
                    // handleResult.
                    loadDashboardData(descriptor.value)
                }

                is Failure -> {
                    // A failure only changes the dashboard phase; no connection is attempted.
                    handleConnectionState(descriptor.error)
                }
            }
        }
    }

    fun setLoading(value: Boolean) {
        // Dispatches from a launched coroutine, so non-suspending callers such as handleResult and
        // init can use it.
        viewModelScope.launch {
            stateHolder.dispatch(DashboardStateReducer.setLoading(value))
        }
    }

    /**
     * Snapshot of the holder's current state; a value already read does not reflect later
     * dispatches.
     */
    fun getState(): DashboardScreenState = stateHolder.state.value


    /**
     * Order matters: enrollment first, then version, then city choice, so an unenrolled or
     * outdated client never gets a server. Even when the first check succeeds the status is
     * polled, which returns after one request if it already says enrolled.
     */
    private suspend fun selectCountryAndCity(): Result<ConnectParams, EnrollmentStatus> {

        when ((repository as VpnRepositoryImpl).checkEnrollmentStatus()) {

            is Failure -> {
                // A null token means registration failed, and the result is NotEnrolled without
                // polling.
                registerAndSaveToken() ?: run {
                    TimberTree.FOREST.tag(tag)
                    TimberLog.log()
                    return Failure(EnrollmentStatus.NotEnrolled)
                }
                // Any polled status besides Enrolled, TokenExpired and Banned, including the poll
                // running out, ends as NotEnrolled.
                when(pollEnrollmentStatus()) {

                    EnrollmentStatus.Enrolled -> {
                        TimberTree.FOREST.tag(tag)
                        TimberLog.log()
                    }

                    EnrollmentStatus.TokenExpired -> {
                        return Failure(EnrollmentStatus.TokenExpired)
                    }

                    EnrollmentStatus.Banned -> {
                        return Failure(EnrollmentStatus.Banned)
                    }

                    else -> {
                        return Failure(EnrollmentStatus.NotEnrolled)
                    }

                }
            }
            is Success -> pollEnrollmentStatus().takeIf { it != EnrollmentStatus.Enrolled }?.let { return Failure(it) }
        }

        val isOutdated = checkAppVersion()
        // A version check that fails or returns no data counts as up to date, so the connect still
        // proceeds.
        if (isOutdated) return Failure(EnrollmentStatus.ServerOutdated)

        // A city already chosen on the map takes priority over the repository's best pick.
        // Quick connect always takes the best pick.
        val persisted = getState().selectedCity
        // Example: with a map city stored and a normal connect, that city is used; with the same
        // city and isQuick true, the repository's best pick is used instead.
        if (persisted != null && (getState().vpnStatus as? Connecting)?.isQuick != true) {
            val descriptor = ProtocolFactory.createDescriptor(
                id = persisted.id,
                serverName = persisted.serverName,
                serverId = persisted.serverId,
                serverLatitude = persisted.serverLatitude,
                serverLongitude = persisted.serverLongitude,
            )
            return Success(descriptor)
        }

        // A failed best-server lookup is reported as NotEnrolled, the same as an enrollment
        // failure.
        return when (val best = repository.selectBestConnectParams()) {
            is Success -> Success(best.value)
            is Failure -> Failure(EnrollmentStatus.NotEnrolled)
        }
    }

    /**
     * Registers the device with the API and persists the returned access token.
     * Returns the raw token string on success, or null on failure.
     * This function does not poll for enrollment.
     */
    private suspend fun registerAndSaveToken(): String? {
        // A failed call, missing data or missing token returns null before anything is saved.
        val token = (repository as VpnRepositoryImpl)
            .registerDevice().getOrNull()?.data?.token
            ?: return null
        // Persist the token
        TimberTree.FOREST.tag(tag)
        TimberLog.log()
        preferences.setAccessToken(token)
        return token
    }

    /**
     * Polls checkEnrollmentStatus() until the API reports enrolled, banned or
     * an expired token (HTTP 401). Polls up to 20 times, 5 seconds apart,
     * before returning NotEnrolled.
     */
    private suspend fun pollEnrollmentStatus(): EnrollmentStatus {
        val polls = 20
        val delayMs = 5.seconds
        // Worked example: with no enrolled, banned or 401 answer this makes 20 requests with 19
        // pauses of 5 seconds, about 95 seconds of waiting before NotEnrolled.
        repeat(polls) { attempt ->
            when (val status = (repository as VpnRepositoryImpl).checkEnrollmentStatus()) {
                is Failure -> {
                    // Failures other than HTTP 401, including non-HTTP errors whose code is null,
                    // count as not yet decided and polling continues.
                    val code = (status.error as? HttpException)?.response()?.code()
                    if (code == 401) return EnrollmentStatus.TokenExpired
                }
                is Success -> {
                    val data = status.value.data
                    // Banned is checked before enrolled, so a device flagged as both reports
                    // Banned.
                    if (data.isBanned) return EnrollmentStatus.Banned
                    if (data.isEnrolled) return EnrollmentStatus.Enrolled
                }
            }
            // No pause after the last attempt.
            if (attempt < polls - 1) delay(delayMs)
        }
        return EnrollmentStatus.NotEnrolled
    }

    /**
     * Maps [EnrollmentStatus] failures to the appropriate dashboard phase.
     * Called whenever [selectCountryAndCity] fails.
     */
    private fun handleConnectionState(cause: EnrollmentStatus) {
        // selectCountryAndCity never returns Enrolled as a failure; here that case only turns
        // loading on.
        when (cause) {
            EnrollmentStatus.NotEnrolled    -> stateHolder.dispatch(DashboardStateReducer.setOutdatedStatus)
            EnrollmentStatus.TermsNotAccepted -> stateHolder.dispatch(DashboardStateReducer.setStatusFalse)
            EnrollmentStatus.TokenExpired   -> stateHolder.dispatch(DashboardStateReducer.setStatusFalse)
            EnrollmentStatus.Enrolled       -> setLoading(true)
            EnrollmentStatus.ServerOutdated -> stateHolder.dispatch(DashboardStateReducer.setServerOutdated)
            EnrollmentStatus.Banned         -> stateHolder.dispatch(DashboardStateReducer.setQuickConnect)
        }
    }

    private suspend fun checkAppVersion(): Boolean {
        val response = (repository as VpnRepositoryImpl).appVersionCheck().getOrNull()
        val value = response?.data ?: return false

        // Outdated when either the server's app version or API version is greater than this
        // build's configured one; equal or lower versions pass.
        val isOutdated =
            value.appVersion > config.appVersion ||
            value.apiVersion > config.apiVersion

        return isOutdated
    }

    /**
     * Reconnecting shows the connected status but keeps loading on, while a plain connect turns
     * loading off. Any other event, including connect failures from loadDashboardData, dispatches
     * setOutdatedStatus.
     */
    fun handleResult(result: VpnEvent) {
        TimberTree.FOREST.tag(tag)
        Objects.toString(result)
        TimberLog.log()
        when (result) {
            is VpnConnected, is VpnReconnecting -> {
                stateHolder.dispatch(DashboardStateReducer.setConnectedStatus)
                setLoading(result is VpnReconnecting)
            }
            is VpnBanned -> {
                stateHolder.dispatch(DashboardStateReducer.setBannedStatus)
            }
            else -> {
                stateHolder.dispatch(DashboardStateReducer.setOutdatedStatus)
            }
        }
    }

    suspend fun refreshIpLocation() {
        TimberTree.FOREST.tag(tag)
        TimberLog.log()
        // Waits for the IP to move away from the address shown before the connect, then marks the
        // city connected.
        pollIpLocation(isDisconnected = false)
        stateHolder.dispatch(DashboardStateReducer.setConnectedCity)
    }

    suspend fun pollIpLocation(isDisconnected: Boolean) {
        // The address shown before this call; while connecting, the loop retries as long as the
        // fetched IP still equals it.
        val stale = getState().ipAddress
        TimberTree.FOREST.tag(tag)
        TimberLog.log()
        lateinit var ipModel: IpModel
        var attempt = 0
        // Worked example: while connecting, if the IP never changes, the loop fetches four times
        // (attempt 1 to 4, stopping once attempt reaches 4), each round pausing 300 ms before and
        // 1000 ms after the fetch, about 5.2 seconds plus request time.
        do {
            TimberTree.FOREST.tag(tag)
            TimberLog.log()
            // Load the cached state before querying the IP location.
            (repository as VpnRepositoryImpl).closeIdleConnections()
            kotlinx.coroutines.delay(300)
            TimberTree.FOREST.tag(tag)
            TimberLog.log()
            // A failed or empty fetch returns at once, leaving the state and map unchanged.
            attempt++
            val result = (repository as VpnRepositoryImpl).fetchAndCacheIpLocation().getOrNull()?.data ?: return
            ipModel = result
            TimberTree.FOREST.tag(tag)
            TimberLog.log()
            // After a disconnect a single fetch is taken without comparing it to the old IP.
            if (isDisconnected) break
            delay(1000)
        } while (result.ip == stale && attempt <= 3)

        // Writes the last fetched IP into state even if it never changed from the stale one.
        stateHolder.dispatch { state -> DashboardScreenState.copy(state, null, null, false, false, null, ipModel.ip, false, 95) }
        // Then moves the map to the location of that IP.
        stateHolder.emit(ChangeMapPosition(ipModel.latitude, ipModel.longitude))
    }

    private suspend fun onDisconnect() {
        // Loading stays on for the whole IP refresh and is turned off only after the city is
        // marked disconnected.
        setLoading(true)
        TimberTree.FOREST.tag(tag)
        TimberLog.log()
        pollIpLocation(isDisconnected = true)
        stateHolder.dispatch(DashboardStateReducer.setDisconnectedCity)
        setLoading(false)
    }

    private fun handleMapCityClicked(city: CityModel) {
        viewModelScope.launch {
            // The tapped city is stored first, so a later connect through selectCountryAndCity
            // reuses it unless it is a quick connect.
            stateHolder.dispatch(DashboardStateReducer.setCityModel(city))
            setLoading(true)
            loadDashboardData(
                ProtocolFactory.createDescriptor(
                    id = city.id,
                    serverName = city.serverName,
                    serverId = city.serverId,
                    serverLatitude = city.serverLatitude,
                    serverLongitude = city.serverLongitude,
                )
            )
        }
    }

    private suspend fun loadDashboardData(region: ConnectParams) {
        // The connect runs on the IO dispatcher; its result is handled back on the calling
        // coroutine's context.
        val result = withContext(Dispatchers.IO) {
            networkSource.connectAndLog(region)(this)
        }
        when (result) {
            is Success -> refreshIpLocation()
            is Failure -> handleResult(result.error)
        }
    }
}
