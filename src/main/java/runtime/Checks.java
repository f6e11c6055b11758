package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks of the listeners, handed on to Kotlin's own.
 */
public final class Checks {

    public static void checkParameterNotNull(Object value, String name) {
        // Throws when value is null, naming the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal; otherwise equals decides.
        return Intrinsics.areEqual(first, second);
    }
}
