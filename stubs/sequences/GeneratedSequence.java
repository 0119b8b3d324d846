package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in: Kotlin's generateSequence(seed function, next function); hands on to the standard library. */
public final class GeneratedSequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public GeneratedSequence(Function0<? extends T> first, Function1<? super T, ? extends T> next) {
        this.sequence = SequencesKt.generateSequence(first, next);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
