// Stand-in for the Kotlin stdlib's internal ResultKt.throwOnFailure: rethrows a failed result's exception.
package kd;

public final class Results {
    public static void throwOnFailure(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            Results.<RuntimeException>sneaky(((kotlin.Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
