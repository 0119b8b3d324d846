package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.TextRangeBox;
import text.AnnotatedText;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {
    private static long range(int start, int end) {
        return ((long) start << 32) | end;
    }

    @Test
    public void textFieldValueClampsItsRangesToTheText() {
        AnnotatedText text = new AnnotatedText("hello", null, null, null);
        TextFieldValue value = new TextFieldValue(text, range(2, 9), new TextRangeBox(range(-1, 3)));
        assertEquals(range(2, 5), value.selection);
        assertEquals(new TextRangeBox(range(0, 3)), value.composition);
        long inside = range(1, 4);
        assertEquals(inside, new TextFieldValue(text, inside, null).selection);
        assertNull(new TextFieldValue(text, inside, null).composition);

        TextFieldValue same = new TextFieldValue(new AnnotatedText("hello", null, null, null), range(2, 5), new TextRangeBox(range(0, 3)));
        assertEquals(same, value);
        assertEquals(same.hashCode(), value.hashCode());
        assertNotEquals(new TextFieldValue(text, range(2, 5), null), value);
        assertEquals("TextFieldValue(text='hello', selection=TextRange(2, 5), composition=TextRange(0, 3))", value.toString());
    }

    @Test
    public void inputSessionPartsServeTheirView() {
        View view = new View(org.robolectric.RuntimeEnvironment.getApplication());
        ViewInputSession session = new ViewInputSession(view, null);
        assertSame(view, session.view);
        Object connection = new ViewRunnable(1, session).invoke();
        assertTrue(connection instanceof BaseInputConnection);
        assertTrue(new ViewRunnable(0, new ViewAttachment(view)).invoke() instanceof InputMethodManager);

        boolean[] ran = new boolean[1];
        Choreographer.getInstance().postFrameCallback(new RunnableFrameCallback(() -> ran[0] = true, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(ran[0]);
    }
}
