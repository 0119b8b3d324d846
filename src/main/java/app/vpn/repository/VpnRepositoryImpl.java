package app.vpn.repository;

import kotlin.Unit;

import app.cache.StateFlowHolder;
import app.session.SessionRepository;

import coroutines.Dispatchers;

import co.talrilio.vpn.based.network.model.City;
import co.talrilio.vpn.based.network.model.Country;
import co.talrilio.vpn.based.network.model.DataObj;
import co.talrilio.vpn.based.network.model.DeviceToken;
import co.talrilio.vpn.based.network.model.IpModel;
import co.talrilio.vpn.based.network.model.SessionStatus;
import co.talrilio.vpn.based.network.model.VersionInfo;
import co.talrilio.vpn.based.network.model.Protocol;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import outcome.Result;

import okhttp3.OkHttpClient;

public final class VpnRepositoryImpl implements VpnRepository {
    public final StateFlowHolder citiesFlow;
    public final StateFlowHolder countriesFlow;
    public final SessionRepository session;
    public final OkHttpClient client;

    public VpnRepositoryImpl(SessionRepository session, OkHttpClient client) {
        this.session = session;
        this.client = client;
        this.citiesFlow = new StateFlowHolder(new ServerSelectJob(this, null));
        this.countriesFlow = new StateFlowHolder(new ProtocolNameJob(this, null));
    }

    public final SessionRepository getService() {
        return session;
    }

    /** The cities cache, keyed by country and protocol. */
    public final StateFlowHolder<CitiesRequest, DataObj<List<City>>> getConnector() {
        return citiesFlow;
    }

    /** The countries cache, keyed by protocol. */
    public final StateFlowHolder<Protocol, DataObj<List<Country>>> getReconnector() {
        return countriesFlow;
    }

    /** Registers this device with the service; the answer holds its token. */
    public final Object registerDevice(Continuation<? super Result<DataObj<DeviceToken>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(new PlatformHeaderFunction(1, session, SessionRepository.class, "requestWithParams", "requestWithParams(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (Continuation) continuation);
    }

    /** The device's enrolment; a failure with HTTP 401 when its token is unknown. */
    public final Object checkEnrollmentStatus(Continuation<? super Result<DataObj<SessionStatus>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(call -> session.getSession((Continuation) call), (Continuation) continuation);
    }

    /** The newest app and API versions of the service. */
    public final Object appVersionCheck(Continuation<? super Result<DataObj<VersionInfo>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(call -> ClearSelectionJobKt.clearSelectionJob(this, (Continuation) call), (Continuation) continuation);
    }

    /** The public IP address and its location, as the service sees them now. */
    public final Object fetchAndCacheIpLocation(Continuation<? super Result<DataObj<IpModel>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(call -> RefreshJobKt.refreshJob(this, (Continuation) call), (Continuation) continuation);
    }

    /** The countries for a protocol (null or NONE: all), from the cache unless a reload is forced. */
    public final Object getCountries(Protocol protocol, boolean forceReload, Continuation<? super Result<DataObj<List<Country>>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(call -> ReconnectJobKt.reconnectJob(this, protocol, forceReload, (Continuation) call), (Continuation) continuation);
    }

    /** The cities of a country for a protocol, from the cache unless a reload is forced. */
    public final Object getCities(CitiesRequest request, boolean forceReload, Continuation<? super Result<DataObj<List<City>>, Throwable>> continuation) {
        return ApiCallKt.safeApiCall(call -> ConnectJobKt.connectJob(this, request, forceReload, (Continuation) call), (Continuation) continuation);
    }

    /** The server quick connect uses, chosen among the service's countries and cities. */
    public final Object selectBestConnectParams(Continuation<? super Result<app.store.ConnectParams, Throwable>> continuation) {
        return ApiCallKt.selectBestConnectParams(this, (Continuation) continuation);
    }

    @Override
    public final Object closeIdleConnections(Continuation continuation) {
        Object objWithContext = coroutines.Launchers.withContext(continuation, Dispatchers.IO, new CloseIdleConnections(this, null));
        // The suspension marker is returned as is so the caller suspends. Otherwise completion
        // yields Unit.
        if (objWithContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objWithContext;
        }
        return Unit.INSTANCE;
    }
}
