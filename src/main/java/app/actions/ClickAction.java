/*
 * Turns a UI click into a no-argument function object whose behaviour is fixed by an integer kind.
 * The constructor passes the owner class, method name and JVM signature to the FunctionReference
 * superclass, all three chosen from the same kind so they stay in step, and keeps the receiver as
 * the object the click acts on. invoke() always ends in dispatchClick(), which casts the receiver
 * to that kind's owner class and then updates the view model's state holder with a reducer, sends
 * it a one-off effect, or launches a coroutine. The receiver passed in must be an instance of
 * ownerClass(kind), otherwise the cast in dispatchClick throws ClassCastException.
 */
package app.actions;

import app.cities.CitiesState;
import app.cities.CitiesStateReducer;
import app.cities.LoadCitiesContinuation;
import app.lambdas.Callback;
import app.countries.CountriesStateReducer;
import app.countries.LoadCountriesContinuation;
import app.dashboard.state.CheckVpnPermission;
import app.dashboard.state.VpnStatus;
import app.dashboard.state.Connected;
import app.dashboard.state.Connecting;
import app.dashboard.state.Disconnected;
import app.dashboard.state.Disconnecting;
import app.dashboard.state.DashboardStateReducer;
import app.dashboard.state.ShowGooglePlay;
import app.dashboard.state.ShowSelectServer;
import app.dashboard.state.ShowSettings;
import app.reducers.FlagReducer;
import app.settings.OpenTelegram;
import app.settings.SettingsStateReducer;
import app.settings.ShareLogs;
import app.store.LogsStorage;

import kotlin.Unit;

import collections.CollectionFunctions;

import androidx.lifecycle.ViewModelKt;

import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel;
import co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel;
import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;
import co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel;

import kotlin.jvm.functions.Function0;

import functions.FunctionReference;

import coroutines.Dispatchers;

/**
 * One click handler per kind. The constructor binds the target method by kind, and invoke() runs it.
 * Kind 1 targets CitiesScreenViewModel, 2 CountriesScreenViewModel, 3 to 10
 * DashboardScreenViewModel, and 11 to 16 SettingsScreenViewModel. Kind 0 and any other value
 * target AlwaysOnHandler.
 */
public final class ClickAction extends FunctionReference implements Function0<Object> {
    /**
     * Chooses both the metadata given to the superclass and the branch taken in dispatchClick;
     * being final, one instance always performs the same action.
     */
    public final int kind;

    /**
     * The static helpers run before the field is assigned, so they take the kind as a parameter
     * instead of reading this.kind.
     */
    public ClickAction(int i, Object obj) {
        super(0, obj, ownerClass(i), methodName(i), methodSignature(i));
        this.kind = i;
    }

    /**
     * The nested switches resolve partly through break: kind 1 breaks out to the final
     * CitiesScreenViewModel return, and kinds 3 to 10 break out of the inner switch to the
     * DashboardScreenViewModel return. For example, kind 7 matches the second switch, breaks, and
     * returns DashboardScreenViewModel.class, while kind 12 returns SettingsScreenViewModel.class
     * directly.
     */
    private static Class ownerClass(int i) {
        switch (i) {
            case 1:
                break;
            case 2:
                return CountriesScreenViewModel.class;
            default:
                switch (i) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        break;
                    default:
                        switch (i) {
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                return SettingsScreenViewModel.class;
                            default:
                                return AlwaysOnHandler.class;
                        }
                }
                return DashboardScreenViewModel.class;
        }
        return CitiesScreenViewModel.class;
    }

    /**
     * Kinds 1, 2 and 7 share the name onTryAgainClick because each targets a different class; the
     * default must stay handleAlwaysOn to agree with ownerClass for kind 0.
     */
    private static String methodName(int i) {
        switch (i) {
            case 1:
                return "onTryAgainClick";
            case 2:
                return "onTryAgainClick";
            case 3:
                return "onConnectClick";
            case 4:
                return "onQuickConnectClick";
            case 5:
                return "onSelectServerClick";
            case 6:
                return "onSettingsClick";
            case 7:
                return "onTryAgainClick";
            case 8:
                return "onUpdateClick";
            case 9:
                return "onAlertConfirmClick";
            case 10:
                return "onAlertDismissRequest";
            case 11:
                return "onDnsRowClick";
            case 12:
                return "onDnsDialogDismissClick";
            case 13:
                return "onTelegramClick";
            case 14:
                return "onProtocolRowClick";
            case 15:
                return "onProtocolDialogDismissClick";
            case 16:
                return "onLogsRowClick";
            default:
                return "handleAlwaysOn";
        }
    }

    /**
     * Each value is the name from methodName followed by the JVM descriptor ()V, meaning no
     * parameters and a void return, which matches invoke() taking no arguments; any edit to one of
     * the three tables must be mirrored in the other two.
     */
    private static String methodSignature(int i) {
        switch (i) {
            case 1:
                return "onTryAgainClick()V";
            case 2:
                return "onTryAgainClick()V";
            case 3:
                return "onConnectClick()V";
            case 4:
                return "onQuickConnectClick()V";
            case 5:
                return "onSelectServerClick()V";
            case 6:
                return "onSettingsClick()V";
            case 7:
                return "onTryAgainClick()V";
            case 8:
                return "onUpdateClick()V";
            case 9:
                return "onAlertConfirmClick()V";
            case 10:
                return "onAlertDismissRequest()V";
            case 11:
                return "onDnsRowClick()V";
            case 12:
                return "onDnsDialogDismissClick()V";
            case 13:
                return "onTelegramClick()V";
            case 14:
                return "onProtocolRowClick()V";
            case 15:
                return "onProtocolDialogDismissClick()V";
            case 16:
                return "onLogsRowClick()V";
            default:
                return "handleAlwaysOn()V";
        }
    }

    /**
     * Every branch, including default, calls dispatchClick and returns Unit.INSTANCE, so this
     * switch never changes the outcome; the kind only matters inside dispatchClick.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchClick();
                return unit;
            case 1:
                dispatchClick();
                return unit;
            case 2:
                dispatchClick();
                return unit;
            case 3:
                dispatchClick();
                return unit;
            case 4:
                dispatchClick();
                return unit;
            case 5:
                dispatchClick();
                return unit;
            case 6:
                dispatchClick();
                return unit;
            case 7:
                dispatchClick();
                return unit;
            case 8:
                dispatchClick();
                return unit;
            case 9:
                dispatchClick();
                return unit;
            case 10:
                dispatchClick();
                return unit;
            case 11:
                dispatchClick();
                return unit;
            case 12:
                dispatchClick();
                return unit;
            case 13:
                dispatchClick();
                return unit;
            case 14:
                dispatchClick();
                return unit;
            case 15:
                dispatchClick();
                return unit;
            default:
                dispatchClick();
                return unit;
        }
    }

    /**
     * The two effect singletons are fetched up front because kinds 3, 4 and 5 send them.
     */
    public final void dispatchClick() {
        CheckVpnPermission checkVpnPermission = CheckVpnPermission.INSTANCE;
        ShowSelectServer showSelectServer = ShowSelectServer.INSTANCE;
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            // Performs the same launch as AlwaysOnHandler.handleAlwaysOn: the continuation runs on
            // the IO dispatcher inside the handler's own scope, so the click returns at once.
            case 0:
                AlwaysOnHandler alwaysOnHandler = (AlwaysOnHandler) obj;
                coroutines.Launchers.launch(alwaysOnHandler.scope, Dispatchers.IO, null, new AlwaysOnContinuation(alwaysOnHandler, null), 2);
                break;
            case 1:
                ((CitiesScreenViewModel) obj).stateHolder.update(CitiesStateReducer.RETRY);
                // The state is read after the RETRY update, so it reflects what that reducer
                // produced; when countryId is null no reload is launched and only the retry
                // reducer takes effect.
                Number number = ((CitiesState) ((CitiesScreenViewModel) obj).stateHolder.state.getValue()).countryId;
                if (number != null) {
                    // The load runs in the view model's viewModelScope, so it is cancelled with
                    // that view model, and it receives the country id unboxed to int.
                    coroutines.Launchers.launch(ViewModelKt.getViewModelScope((CitiesScreenViewModel) obj), null, null, new LoadCitiesContinuation((CitiesScreenViewModel) obj, number.intValue(), null), 3);
                    break;
                }
                break;
            case 2:
                ((CountriesScreenViewModel) obj).stateHolder.update(CountriesStateReducer.RETRY);
                // Unlike kind 1, the countries reload needs no id and is launched unconditionally
                // after the retry update.
                coroutines.Launchers.launch(ViewModelKt.getViewModelScope((CountriesScreenViewModel) obj), null, null, new LoadCountriesContinuation((CountriesScreenViewModel) obj, null), 3);
                break;
            case 3:
                // Without a selected city the user is sent to server selection. With one, the
                // current VPN status decides: Connecting and Connected call onStartSession,
                // Disconnecting does nothing, and Disconnected applies FlagReducer(1, false) and
                // then requests the VPN-permission check; any other status type also does nothing.
                if (((DashboardScreenViewModel) obj).getState().selectedCity != null) {
                    VpnStatus connectionStatus = ((DashboardScreenViewModel) obj).getState().vpnStatus;
                    if (connectionStatus instanceof Connecting) {
                        ((DashboardScreenViewModel) obj).onStartSession();
                    } else if (connectionStatus instanceof Connected) {
                        ((DashboardScreenViewModel) obj).onStartSession();
                    } else if (connectionStatus instanceof Disconnecting) {
                        // A tap while the tunnel is disconnecting is ignored.
                        break;
                    } else if (connectionStatus instanceof Disconnected) {
                        ((DashboardScreenViewModel) obj).stateHolder.update(new FlagReducer(1, false));
                        ((DashboardScreenViewModel) obj).stateHolder.sendEffect(checkVpnPermission);
                        break;
                    }
                } else {
                    ((DashboardScreenViewModel) obj).stateHolder.sendEffect(showSelectServer);
                    break;
                }
                break;
            // Differs from kind 3 by skipping the city and status checks and passing true to
            // FlagReducer; as there, the state update is applied before the permission-check
            // effect is sent.
            case 4:
                ((DashboardScreenViewModel) obj).getClass();
                ((DashboardScreenViewModel) obj).stateHolder.update(new FlagReducer(1, true));
                ((DashboardScreenViewModel) obj).stateHolder.sendEffect(checkVpnPermission);
                break;
            // Kinds 5, 6 and 8 only send a single effect and leave the state untouched.
            case 5:
                ((DashboardScreenViewModel) obj).stateHolder.sendEffect(showSelectServer);
                break;
            case 6:
                ((DashboardScreenViewModel) obj).stateHolder.sendEffect(ShowSettings.INSTANCE);
                break;
            // The RETRY reducer and setLoading(false) are applied before enrol() is called.
            case 7:
                ((DashboardScreenViewModel) obj).stateHolder.update(DashboardStateReducer.RETRY);
                ((DashboardScreenViewModel) obj).setLoading(false);
                // The retry enrols the device again.
                ((DashboardScreenViewModel) obj).enrol();
                break;
            case 8:
                ((DashboardScreenViewModel) obj).stateHolder.sendEffect(ShowGooglePlay.INSTANCE);
                break;
            // Kinds 9 to 15 are single state updates or effects on the dashboard and settings
            // holders; none of them launches work.
            case 9:
                ((DashboardScreenViewModel) obj).stateHolder.update(DashboardStateReducer.CONFIRM_ALERT);
                break;
            case 10:
                ((DashboardScreenViewModel) obj).stateHolder.update(DashboardStateReducer.DISMISS_ALERT);
                break;
            case 11:
                ((SettingsScreenViewModel) obj).stateHolder.update(SettingsStateReducer.SHOW_DNS_DIALOG);
                break;
            case 12:
                ((SettingsScreenViewModel) obj).stateHolder.update(SettingsStateReducer.HIDE_DNS_DIALOG);
                break;
            case 13:
                ((SettingsScreenViewModel) obj).stateHolder.sendEffect(OpenTelegram.INSTANCE);
                break;
            case 14:
                ((SettingsScreenViewModel) obj).stateHolder.update(SettingsStateReducer.SHOW_PROTOCOL_DIALOG);
                break;
            case 15:
                ((SettingsScreenViewModel) obj).stateHolder.update(SettingsStateReducer.HIDE_PROTOCOL_DIALOG);
                break;
            // Kind 16 builds the text to share by mapping each entry of logsStorage.listeners
            // through Callback(10, logsStorage) and joining them with a blank line between
            // entries, then sends it as a ShareLogs effect.
            default:
                LogsStorage logsStorage = ((SettingsScreenViewModel) obj).logsStorage;
                ((SettingsScreenViewModel) obj).stateHolder.sendEffect(new ShareLogs(CollectionFunctions.joinToString(logsStorage.listeners, "\n\n", null, null, new Callback(10, logsStorage), 30)));
                break;
        }
    }
}
