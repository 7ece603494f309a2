package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's {@link CollectionsKt} under the name the app's files call it by. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
