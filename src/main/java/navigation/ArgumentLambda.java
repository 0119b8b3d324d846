package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavHostController;

import app.ui.screens.DashboardComposables;

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One-argument lambdas, chosen by kind: 9 restores a saved nav controller for the context, 15
 * opens the cities of a country id, 16 hands the VPN permission answer to the dashboard, and 21
 * resumes the waiting producer when its channel closes.
 */
public final class ArgumentLambda<P, T> extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function1<P, T> {
    public final int kind;
    public final Object captured;

    public ArgumentLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke(P value) {
        return (T) run(value);
    }

    private Object run(Object value) {
        switch (kind) {
            case 9: {
                // A fresh controller is built and then given the saved Bundle, so the value must
                // be a Bundle such as the one NavControllerSaveLambda returns.
                NavHostController navController = DashboardComposables.createNavController((Context) captured);
                navController.restoreState((Bundle) value);
                return navController;
            }
            case 15:
                ((NavHostController) captured).navigate("cities/" + value);
                return Unit.INSTANCE;
            case 16:
                ((DashboardScreenViewModel) captured).onPermissionsResult(((ActivityResult) value).getResultCode() == Activity.RESULT_OK);
                return Unit.INSTANCE;
            // Every kind not handled above, not only 21, lands here, so captured must be a
            // Continuation.
            default:
                ((Continuation) captured).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
