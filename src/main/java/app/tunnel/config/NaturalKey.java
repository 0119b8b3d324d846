/*
 * Turns a string into a list of NaturalChunk pieces for natural ordering. Whitespace is normalized
 * to spaces, the text is lowercased, and it is cut into alternating runs of digits and non-digits.
 * Each digit run is stored as a number when it fits in an int.
 */
package app.tunnel.config;


import kotlin.jvm.internal.Intrinsics;
import collections.CollectionFunctions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import regex.CompiledRegex;
import regex.FirstMatchSupplier;
import regex.MatcherMatch;
import regex.NextMatchFunction;

import sequences.GeneratedSequence;

public final class NaturalKey {
    public static final CompiledRegex CHUNK_PATTERN = new CompiledRegex("\\d+|\\D+");
    public static final CompiledRegex SPACE_PATTERN = new CompiledRegex("\\s");
    public final ArrayList chunks;

    public NaturalKey(String originalString) {
        Intrinsics.checkNotNullParameter(originalString, "originalString");
        this.chunks = new ArrayList();
        // Splitting on each whitespace character and joining with a space turns tabs and newlines
        // into plain spaces, so they compare alike.
        String normalized = CollectionFunctions.joinToString(SPACE_PATTERN.split(originalString), " ", null, null, null, 62);
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Locale.ROOT keeps case folding the same whatever the device locale is, so case
        // differences are folded the same way under any language setting.
        String lowerCase = normalized.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        CompiledRegex chunkPattern = CHUNK_PATTERN;
        chunkPattern.getClass();
        if (lowerCase.length() < 0) {
            String message = "Start index out of bounds: 0, input length: " + lowerCase.length();
            throw new IndexOutOfBoundsException(message);
        }
        FirstMatchSupplier firstMatch = new FirstMatchSupplier(chunkPattern, lowerCase, 0);
        NextMatchFunction nextMatch = NextMatchFunction.INSTANCE;
        for (Iterator iterator = new GeneratedSequence(firstMatch, nextMatch).iterator(); iterator.hasNext();) {
            MatcherMatch match = (MatcherMatch) iterator.next();
            try {
                String group = match.matcher.group();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                // Example: "Server 10" becomes the text chunk "server " followed by the number
                // chunk 10.
                this.chunks.add(new NaturalChunk(null, Integer.valueOf(Integer.parseInt(group))));
            } catch (NumberFormatException ignored) {
                String group = match.matcher.group();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                this.chunks.add(new NaturalChunk(group, null));
            }
        }
    }
}
