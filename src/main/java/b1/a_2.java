package b1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection builders under the names the app's files call them by: q is arrayListOf. */
public final class a_2 {

    private a_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> q(T... items) {
        return CollectionsKt.arrayListOf(items);
    }
}
