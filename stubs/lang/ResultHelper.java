// Stand-in name: kotlin's ResultKt under a short package, as the hand-driven Java code calls it.
package lang;

public final class ResultHelper {
    private ResultHelper() {
    }

    /** {@code ResultKt.throwOnFailure}: rethrows a failed resume result. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** {@code ResultKt.createFailure}: the failed result of a {@code runCatching}. */
    public static Object logFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
