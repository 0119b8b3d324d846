/*
 * Text input service tied to one view. Its constructor creates a ViewAttachment, an empty text
 * value with a zero selection and no composition, a lazy value backed by a kind-1 ViewRunnable, a
 * cursor anchor builder and a matrix. It must run on a thread with a Looper, because
 * Choreographer.getInstance requires one.
 */
package app.input;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import text.PositionCalculator;

import java.util.ArrayList;

import text.TextRangeBox;

public final class ViewInputSession implements TextInputService {
    public final View view;

    public ViewInputSession(View view, PositionCalculator viewState) {
        new ViewAttachment(view);
        Choreographer.getInstance();
        this.view = view;
        long selection = TextRangeBox.ZERO;
        text.AnnotatedText emptyText = new text.AnnotatedText("", null, null, null);
        new TextFieldValue(emptyText, selection, null);
        new ArrayList<>();
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewRunnable(1, this));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
