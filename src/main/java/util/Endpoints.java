package util;

/** Joins two texts (a host and a path, say) as Kotlin's string plus does, under the name the app's files call it by. */
public final class Endpoints {

    private Endpoints() {
    }

    public static String join(String first, Object second) {
        return first + second;
    }
}
