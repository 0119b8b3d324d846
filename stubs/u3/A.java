package u3;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in: Gson's TypeAdapter under an obfuscated name; wraps the real adapter. */
public final class A {
    public final TypeAdapter<Object> adapter;

    @SuppressWarnings("unchecked")
    public A(TypeAdapter<?> adapter) {
        this.adapter = (TypeAdapter<Object>) adapter;
    }

    /** write */
    public void c(B3.c_2 writer, Object value) {
        try {
            adapter.write(writer.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
