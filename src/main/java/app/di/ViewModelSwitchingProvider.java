/*
 * Builds one of the four screen view models each time get is called, chosen by switchingId. Each
 * case starts a StateHolder from a fixed initial state, then takes services from the singleton
 * component and fresh ProtocolStorage from ViewModelCImpl.createAppStorage. Nothing is cached
 * here, so repeated calls give new view models and new storage objects.
 */
package app.di;

import config.AppConfig;
import collections.EmptyItems;
import app.vpn.connection.DnsServer;
import app.vpn.connection.DnsSettingsStore;
import app.vpn.connection.VpnConnectionManager;
import countrystate.CountriesState;
import app.dashboard.state.DashboardScreenState;
import defaults.CitiesDefault;
import defaults.CountriesDefault;
import generated.RuntimeSupport;
import providers.ValueProvider;
import app.vpn.repository.VpnRepositoryImpl;
import app.vpn.connection.SettingsState;
import app.cities.CitiesState;
import state.StateHolder;
import app.store.ProtocolStorage;
import app.store.LogsStorage;
import app.vpn.V2RayRepository;
import app.tunnel.WireGuardRepository;

import co.talrilio.vpn.based.network.model.Protocol;
import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel;
import co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel;
import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;
import co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel;

import java.util.List;

public final class ViewModelSwitchingProvider implements ValueProvider {
  public final SingletonComponentImpl singletonComponent;

  public final ViewModelCImpl viewModelCImpl;

  public final int switchingId;

  public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent,
                             ViewModelCImpl viewModelCImpl, int switchingId) {
    this.singletonComponent = singletonComponent;
    this.viewModelCImpl = viewModelCImpl;
    this.switchingId = switchingId;
  }

  @Override
  public final Object get() {
    // One shared empty-items value, used as the initial item list of the cities and countries
    // states.
    EmptyItems emptyItems = EmptyItems.INSTANCE;
    switch (switchingId) {

      case 0: {
        // The cities state starts from its default value, with two null fields and no items.
        CitiesState citiesState = new CitiesState(CitiesDefault.INSTANCE, null, null, emptyItems);
        StateHolder stateHolder = new StateHolder(citiesState);
        // serverApiProvider is id 8 in SwitchingProvider: a VpnRepositoryImpl over the API proxy
        // and the HttpClient.
        VpnRepositoryImpl serverRepository = (VpnRepositoryImpl) singletonComponent.serverApiProvider.get();
        ProtocolStorage appStorage = viewModelCImpl.createAppStorage();
        return new CitiesScreenViewModel(stateHolder, serverRepository, appStorage);
      }

      case 1: {
        CountriesState countriesState = new CountriesState(CountriesDefault.INSTANCE, emptyItems);
        StateHolder stateHolder = new StateHolder(countriesState);
        VpnRepositoryImpl serverRepository = (VpnRepositoryImpl) singletonComponent.serverApiProvider.get();
        ProtocolStorage appStorage = viewModelCImpl.createAppStorage();
        return new CountriesScreenViewModel(stateHolder, serverRepository, appStorage);
      }

      case 2: {
        DashboardScreenState dashboardState = new DashboardScreenState(null, null, 127);
        StateHolder stateHolder = new StateHolder(dashboardState);
        VpnRepositoryImpl serverRepository = (VpnRepositoryImpl) singletonComponent.serverApiProvider.get();
        ProtocolStorage appStorage = viewModelCImpl.createAppStorage();
        // The connection manager draws its services through viewModelCImpl's singleton component.
        // This is the same object passed here as singletonComponent when ViewModelCImpl built
        // these providers.
        SingletonComponentImpl component = viewModelCImpl.singletonComponent;
        VpnRepositoryImpl connectionServerRepository = (VpnRepositoryImpl) component.serverApiProvider.get();
        WireGuardRepository repository = (WireGuardRepository) component.repositoryProvider.get();
        V2RayRepository v2RayRepository = (V2RayRepository) component.settingsRepositoryProvider.get();
        // A second ProtocolStorage, separate from appStorage above, goes to the connection
        // manager.
        ProtocolStorage connectionStorage = viewModelCImpl.createAppStorage();
        // dispatcherProvider is id 15, which builds a LogsStorage.
        LogsStorage logsStorage = (LogsStorage) component.dispatcherProvider.get();
        VpnConnectionManager connectionManager = new VpnConnectionManager(connectionServerRepository, repository, v2RayRepository, connectionStorage, logsStorage);
        AppConfig config = (AppConfig) singletonComponent.configProvider.get();
        return new DashboardScreenViewModel(stateHolder, serverRepository, appStorage, connectionManager, config);
      }

      case 3: {
        viewModelCImpl.singletonComponent.configProvider.get();
        // The settings screen offers three DNS servers and three protocol choices, in this order,
        // with NONE last.
        List dnsServers = RuntimeSupport.listOf(new DnsServer[]{DnsServer.Cloudflare, DnsServer.Google, DnsServer.Handshake});
        List protocols = RuntimeSupport.listOf(new Protocol[]{Protocol.WIREGUARD, Protocol.V2RAY, Protocol.NONE});
        SettingsState settingsState = new SettingsState(null, dnsServers, false, null, protocols, false, "1.0.0");
        StateHolder stateHolder = new StateHolder(settingsState);
        SingletonComponentImpl component = viewModelCImpl.singletonComponent;
        WireGuardRepository repository = (WireGuardRepository) component.repositoryProvider.get();
        V2RayRepository v2RayRepository = (V2RayRepository) component.settingsRepositoryProvider.get();
        // DnsSettingsStore receives both the WireGuardRepository from id 1 and the V2RayRepository
        // from id 13.
        DnsSettingsStore dnsSettingsStore = new DnsSettingsStore(repository, v2RayRepository);
        ProtocolStorage appStorage = viewModelCImpl.createAppStorage();
        LogsStorage logsStorage = (LogsStorage) singletonComponent.dispatcherProvider.get();
        return new SettingsScreenViewModel(stateHolder, dnsSettingsStore, appStorage, logsStorage);
      }

      default: throw new AssertionError(switchingId);
    }
  }
}
