package z4;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/** Stand-in: OkHttp's MediaType (a final class) under an obfuscated name; wraps the real one. */
public final class v_2 {
    /** The media-type token pattern whose read triggers the class's initialisation. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType mediaType;

    public v_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
