package launcher;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in: kotlinx's launch and Compose's LocalContext.current, merged under an invented name. */
public final class AppUtils {
    private AppUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return coroutines.Launchers.launch(scope, context, start, block, mask);
    }

    public static Context currentContext(compose.ComposerImpl composer) {
        return (Context) composer.a.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }
}
