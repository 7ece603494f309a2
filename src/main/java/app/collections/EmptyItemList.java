/*
 * One shared immutable empty list. It is raw so it can be assigned to a list of any element type
 * without a cast.
 */
package app.collections;

import java.util.List;

/** Kotlin's empty list under the name the app's adapters use; hands on to CollectionsKt.emptyList(). */
public final class EmptyItemList {

    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItemList() {
    }
}
