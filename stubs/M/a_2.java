package M;

import kotlin.jvm.functions.Function5;

/** Stand-in: Kotlin's function types of five and more arguments, which the shrinker merged into one. */
public interface a_2 extends Function5 {
}
