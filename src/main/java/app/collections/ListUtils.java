package app.collections;

import java.util.List;

/** Kotlin's getOrNull under the name the app's adapters call it by (index first); hands on to CollectionsKt. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
