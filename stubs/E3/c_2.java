package E3;

import okhttp3.MediaType;

/** Stand-in: OkHttp's MediaType parsing (MediaType.get). */
public final class c_2 {
    private c_2() {
    }

    public static z4.v_2 s(String text) {
        return new z4.v_2(MediaType.get(text));
    }
}
