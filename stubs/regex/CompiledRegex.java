package regex;

import java.util.List;

import kotlin.text.Regex;

/** Stand-in: Kotlin's Regex under an invented name; hands on to it. */
public final class CompiledRegex {
    public final Regex regex;

    public CompiledRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
