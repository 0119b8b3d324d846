package S2;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

/** Stand-in: Retrofit's Gson response-body converter (package-private there): reads one JSON document. */
public final class s_2 implements O4.o_2 {
    public final u3.n_2 gson;
    public final u3.A adapter;

    public s_2(u3.n_2 gson, u3.A adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object c(Object value) {
        try (ResponseBody body = (ResponseBody) value) {
            JsonReader reader = gson.gson.newJsonReader(body.charStream());
            Object result = adapter.adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
