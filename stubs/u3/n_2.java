package u3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Writer;

/** Stand-in: Gson (a final class) under an obfuscated name; wraps the real Gson. */
public class n_2 {
    public final Gson gson;

    public n_2(Gson gson) {
        this.gson = gson;
    }

    /** getAdapter */
    public A c(TypeToken<?> type) {
        return new A(gson.getAdapter(type));
    }

    /** newJsonWriter */
    public B3.c_2 e(Writer writer) {
        try {
            return new B3.c_2(gson.newJsonWriter(writer));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
