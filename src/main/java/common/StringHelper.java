package common;

/** Joins two texts (a host and a path, say) as Kotlin's string plus does, under the name the app's files call it by. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
