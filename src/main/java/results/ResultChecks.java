package results;

import kotlin.ResultKt;

/** Kotlin's result check that starts each coroutine step, under the name the app's files call it by. */
public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
