package functions;

/** Stand-in: Kotlin's Function2 under an invented name. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
