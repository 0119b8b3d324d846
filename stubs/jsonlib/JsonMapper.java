package jsonlib;

import com.google.gson.Gson;

/** Stand-in: a default Gson under an invented name. */
public final class JsonMapper extends u3.n_2 {
    public JsonMapper() {
        super(new Gson());
    }
}
