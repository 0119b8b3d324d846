package regex;

import java.util.regex.Matcher;

/** Stand-in: one match of Regex.findAll, holding the java.util.regex matcher that found it. */
public final class MatcherMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The match after this one, or null; an empty match moves one character on. */
    public MatcherMatch next() {
        int end = matcher.end();
        int from = end == matcher.start() ? end + 1 : end;
        return FirstMatchSupplier.find(matcher.pattern().matcher(input), input, from);
    }
}
