package bg;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the names the app's files call them by: N is toMutableList, G firstOrNull. */
public final class i_2 {

    private i_2() {
    }

    public static <T> List<T> N(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> T G(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
