package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's {@link CollectionsKt} under the name the app's files call it by. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
