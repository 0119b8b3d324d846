/*
 * Composable body that forwards to a named composable method through ComposableInvoker, passing
 * the stored class name, method name and arguments along with the current composer.
 */
package app.ui.compose;

import compose.Composer;
import compose.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import tooling.ComposableInvoker;

import java.util.Arrays;

public final class ForwardingLambda extends Lambda implements Function2 {
    public final String className;
    public final Object[] methodArgs;
    public final String methodName;

    public ForwardingLambda(String className, String methodName, Object[] methodArgs) {
        super(2);
        this.className = className;
        this.methodName = methodName;
        this.methodArgs = methodArgs;
    }

    @Override // Function2
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer) object;
        // Nothing changed and the composer may skip: skip the whole group.
        if ((((Number) changed).intValue() & 11) == 2) {
            // The cast is reached only when the skip test passes: changed = 2 gives 2 & 11 = 2 and
            // may skip, while changed = 3 gives 3 and goes straight to the call.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Object[] objArr = this.methodArgs;
        // Arrays.copyOf hands the invoker a fresh array on each call, so changes it makes to that
        // array do not reach methodArgs.
        ComposableInvoker.invokeComposable(this.className, this.methodName, composer, (Object[]) Arrays.copyOf(objArr, objArr.length));
        return Unit.INSTANCE;
    }
}
