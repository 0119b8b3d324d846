package regex;

import kotlin.jvm.functions.Function1;

/** Stand-in: Regex.findAll's MatchResult::next reference. */
public final class NextMatchFunction implements Function1<MatcherMatch, MatcherMatch> {
    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    @Override
    public MatcherMatch invoke(MatcherMatch match) {
        return match.next();
    }
}
