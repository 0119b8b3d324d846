package jsonlib;

import com.google.gson.Gson;

/** Stand-in: a default Gson under an invented name. */
public final class JsonMapper {
    public final Gson gson = new Gson();
}
