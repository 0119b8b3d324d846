/*
 * One Function1 class stands in for five bound member references, picked by kind: 0 is
 * SessionRepository.getSession, 1 a city click, 2 a country click, 3 a DNS choice and 4 a protocol
 * choice in settings. The constructor gives the base reference the owner class, member name and
 * JVM signature for that kind. Invoke casts its argument and the receiver to the types that kind
 * expects before acting. Kinds 1 to 4 return Unit, while kind 0 returns whatever getSession
 * returns.
 */
package app.vpn.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.cities.CitiesEvent;
import app.cities.CitiesState;
import app.countries.CountryClickEvent;
import app.vpn.connection.DnsServer;
import app.lambdas.Callback;
import app.session.SessionRepository;
import app.settings.DnsSelectionCoroutine;
import app.settings.ProtocolSelectionCoroutine;

import co.talrilio.vpn.based.network.model.City;
import co.talrilio.vpn.based.network.model.Country;
import co.talrilio.vpn.based.network.model.Protocol;
import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel;
import co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel;
import co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel;

public final class ViewModelFunction extends functions.FunctionReference implements Function1<Object, Object> {
    /**
     * Chooses both the metadata reported to the base class and the branch that invoke takes.
     */
    public final int kind;

    public ViewModelFunction(int i, Object o) {
        // Arity 1: each reference takes one argument, a continuation for kind 0 and the clicked or
        // chosen item otherwise.
        super(1, o, ownerClass(i), memberName(i), memberSignature(i));
        this.kind = i;
    }

    // Bound member metadata for each kind of reference
    private static Class<?> ownerClass(int kind) {
        switch (kind) {
            case 1:
                return CitiesScreenViewModel.class;
            case 2:
                return CountriesScreenViewModel.class;
            case 3:
            case 4:
                return SettingsScreenViewModel.class;
            default:
                return SessionRepository.class;
        }
    }

    private static String memberName(int kind) {
        switch (kind) {
            case 1:
                return "onCityClick";
            case 2:
                return "onCountryClick";
            case 3:
                return "onDnsSelected";
            case 4:
                return "onProtocolSelected";
            default:
                return "getSession";
        }
    }

    /**
     * Signatures are JVM descriptors. Each handler ends in V for void, except getSession, which
     * takes a Continuation and returns Object as suspend functions do on the JVM.
     */
    private static String memberSignature(int kind) {
        switch (kind) {
            case 1:
                return "onCityClick(Lco/talrilio/vpn/based/network/model/City;)V";
            case 2:
                return "onCountryClick(Lco/talrilio/vpn/based/network/model/Country;)V";
            case 3:
                return "onDnsSelected(Lco/talrilio/vpn/based/vpn/DdsConfigurator$Dns;)V";
            case 4:
                return "onProtocolSelected(Lco/talrilio/vpn/based/network/model/Protocol;)V";
            default:
                return "getSession(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ((SessionRepository) this.receiver).getSession((kotlin.coroutines.Continuation) p0);
            case 1:
                City p02 = (City) p0;
                // Throws on a null argument, as do the matching checks in the other handlers.
                Intrinsics.checkNotNullParameter(p02, "p0");
                CitiesScreenViewModel citiesScreenViewModel = (CitiesScreenViewModel) this.receiver;
                citiesScreenViewModel.getClass();
                Country country = ((CitiesState) citiesScreenViewModel.store.state.getValue()).country;
                // With no country in the current state, the click does nothing. Otherwise the
                // server is selected before the event is sent, so the event follows the new
                // selection.
                if (country != null) {
                    citiesScreenViewModel.serverSelector.select(country, p02);
                    citiesScreenViewModel.store.send(CitiesEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                Country p03 = (Country) p0;
                Intrinsics.checkNotNullParameter(p03, "p0");
                CountriesScreenViewModel countriesScreenViewModel = (CountriesScreenViewModel) this.receiver;
                countriesScreenViewModel.getClass();
                countriesScreenViewModel.store.send(new CountryClickEvent(p03));
                return Unit.INSTANCE;
            case 3:
                DnsServer p04 = (DnsServer) p0;
                Intrinsics.checkNotNullParameter(p04, "p0");
                SettingsScreenViewModel settingsScreenViewModel = (SettingsScreenViewModel) this.receiver;
                settingsScreenViewModel.getClass();
                // The store is updated with the chosen server before the coroutine that acts on it
                // is launched in the view model's scope, which ends with the view model.
                settingsScreenViewModel.store.update(new Callback(13, p04));
                coroutines.Launchers.launch(ViewModelKt.getViewModelScope(settingsScreenViewModel), null, null, new DnsSelectionCoroutine(settingsScreenViewModel, p04, null), 3);
                return Unit.INSTANCE;
            default:
                Protocol p05 = (Protocol) p0;
                Intrinsics.checkNotNullParameter(p05, "p0");
                SettingsScreenViewModel settingsScreenViewModel2 = (SettingsScreenViewModel) this.receiver;
                settingsScreenViewModel2.getClass();
                // Same order as the DNS case: the store is updated first, then the coroutine is
                // launched in the view model's scope.
                settingsScreenViewModel2.store.update(new Callback(14, p05));
                coroutines.Launchers.launch(ViewModelKt.getViewModelScope(settingsScreenViewModel2), null, null, new ProtocolSelectionCoroutine(settingsScreenViewModel2, p05, null), 3);
                return Unit.INSTANCE;
        }
    }
}
