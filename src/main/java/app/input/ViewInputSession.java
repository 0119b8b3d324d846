package app.input;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import g0.x_2;

import java.util.ArrayList;

import r0.B_2;

public final class ViewInputSession implements TextInputService {
    public final View view;

    public ViewInputSession(View view, x_2 viewState) {
        new ViewAttachment(view);
        Choreographer.getInstance();
        this.view = view;
        long selection = B_2.b;
        r0.e_2 emptyText = new r0.e_2("", null, null, null);
        new TextFieldValue(emptyText, selection, null);
        new ArrayList<>();
        // Every field is assigned before this point, so the ViewRunnable of kind 1 gets a fully
        // set session.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewRunnable(1, this));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
