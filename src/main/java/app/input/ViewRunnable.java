package app.input;

import android.content.Context;
import android.view.inputmethod.BaseInputConnection;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of a text-input session, told apart by kind: 0 the input method manager of a
 * ViewAttachment's view, 1 a plain input connection for a ViewInputSession's view.
 */
public final class ViewRunnable implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ViewRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 builds an input connection; owner must be of the type its kind
        // expects, or the cast throws.
        if (kind == 0) {
            return ((ViewAttachment) owner).view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return new BaseInputConnection(((ViewInputSession) owner).view, false);
    }
}
