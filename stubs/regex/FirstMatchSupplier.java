package regex;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;

/** Stand-in: Regex.findAll's first-match lambda; finds from the start index with java.util.regex. */
public final class FirstMatchSupplier implements Function0<MatcherMatch> {
    private final CompiledRegex regex;
    private final CharSequence input;
    private final int start;

    public FirstMatchSupplier(CompiledRegex regex, CharSequence input, int start) {
        this.regex = regex;
        this.input = input;
        this.start = start;
    }

    static MatcherMatch find(Matcher matcher, CharSequence input, int from) {
        return from <= input.length() && matcher.find(from) ? new MatcherMatch(matcher, input) : null;
    }

    @Override
    public MatcherMatch invoke() {
        // A start past the input's end gives null here; Kotlin's findAll throws
        // IndexOutOfBoundsException.
        return find(regex.regex.toPattern().matcher(input), input, start);
    }
}
