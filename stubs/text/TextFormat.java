package text;

/** Stand-in: the shrinker's outlined string building, appending a value and a suffix. */
public final class TextFormat {
    private TextFormat() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
