/*
 * Kind is fixed at construction and picks the branch on each invoke. Kind 0 returns a nav
 * controller built from the context. Every other kind opens a link: the community one only for 7,
 * and the Telegram one for any other value.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.screens.DashboardComposables;

import com.dogwifhat.app.R;

import kotlin.Unit;

/**
 * No-argument lambdas over a context, chosen by kind: 0 makes the app's nav controller, 7 opens
 * the community link and 8 the Telegram link.
 */
public final class ContextLambda<T> extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function0<T> {
    public final Context context;
    public final int kind;

    public ContextLambda(Context context, int kind) {
        super(0);
        this.context = context;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) run();
    }

    private Object run() {
        switch (kind) {
            case 0:
                return DashboardComposables.createNavController(context);
            default:
                String link = context.getString(kind == 7 ? R.string.link_community : R.string.link_telegram);
                // The new-task flag is needed because the stored context need not be an Activity,
                // and starting an activity from a non-Activity context without it throws.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
        }
    }
}
