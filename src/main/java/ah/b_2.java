package ah;

import kotlin.ResultKt;

/** Kotlin's result check that starts each coroutine step, under the name the app's files call it by. */
public final class b_2 {

    private b_2() {
    }

    public static void o(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
