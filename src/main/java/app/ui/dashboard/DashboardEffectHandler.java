/*
 * Reacts to one dashboard effect at a time, by its type. ShowAd starts a coroutine on the held
 * scope. The select-server and settings effects call the supplied callbacks. The VPN check either
 * launches the system consent screen or, when no consent is needed, sends a ShowAd effect through
 * the view model. The store effect opens this app's store page. Any other effect is ignored, and
 * every path returns Unit.
 */
package app.ui.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;

import activity.VpnPermissionLauncher;

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import concurrency.CoroutineScopeHolder;

import coroutines.Launchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dashboard.state.CheckVpnPermission;
import app.dashboard.state.DashboardEffect;
import app.dashboard.state.ShowAd;
import app.dashboard.state.ShowGooglePlay;
import app.dashboard.state.ShowSelectServer;
import app.dashboard.state.ShowSettings;

public final class DashboardEffectHandler extends Lambda implements Function1 {
    public final CoroutineScopeHolder scope;
    public final Function0 onDismiss;
    public final Context context;
    public final VpnPermissionLauncher launcher;
    public final DashboardScreenViewModel viewModel;
    public final Function0 onRetry;
    public final Function1 innerHandler;

    public DashboardEffectHandler(CoroutineScopeHolder scope, Function0 onDismiss, Context context, VpnPermissionLauncher launcher, DashboardScreenViewModel viewModel, Function0 onRetry, Function1 innerHandler) {
        super(1);
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.context = context;
        this.launcher = launcher;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.innerHandler = innerHandler;
    }

    @Override
    public final Object invoke(Object effectObject) {
        DashboardEffect dashboardEffect = (DashboardEffect) effectObject;
        {
            if (dashboardEffect instanceof ShowAd) {
                final DashboardEffectHandler handler = this;
                // ShowAdCoroutine receives innerHandler and the view model. The nulls and 3 go to
                // launch as they are, and this method returns without waiting for the coroutine.
                Launchers.launch(handler.scope, null, null, new ShowAdCoroutine(handler.innerHandler, handler.viewModel, null), 3);
                return Unit.INSTANCE;
            }
            if (dashboardEffect instanceof ShowSelectServer) {
                final DashboardEffectHandler handler = this;
                // Select-server effects call onDismiss. No navigation happens in this class
                // itself.
                handler.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            if (dashboardEffect instanceof CheckVpnPermission) {
                final DashboardEffectHandler handler = this;
                Context context = handler.context;
                // VpnService.prepare returns an Intent only while the user still has to grant VPN
                // consent, and null once it is granted. So null means the flow can go straight on
                // to the ad step.
                Intent intent = VpnService.prepare(context);
                if (intent != null) {
                    handler.launcher.launch(intent);
                } else {
                    // Sent as an effect rather than handled inline, so it travels through the view
                    // model's state holder like any other effect.
                    handler.viewModel.stateHolder.sendEffect(ShowAd.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            if (dashboardEffect instanceof ShowSettings) {
                final DashboardEffectHandler handler = this;
                // Settings effects are routed to the onRetry callback.
                handler.onRetry.invoke();
                return Unit.INSTANCE;
            }
            if (dashboardEffect instanceof ShowGooglePlay) {
                final DashboardEffectHandler handler = this;
                try {
                    // The store link is built from the running app's package name, so it always
                    // targets this app.
                    handler.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + handler.context.getPackageName())));
                } catch (ActivityNotFoundException notFound) {
                    // Fall back to the web store when no store app can open the market link.
                    handler.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + handler.context.getPackageName())));
                }
                return Unit.INSTANCE;
            }
            {
                // Unknown effect types fall through here with no action.
                return Unit.INSTANCE;
            }
        }
    }
}
