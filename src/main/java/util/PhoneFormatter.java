package util;

/** Joins two texts (a host and a path, say) as Kotlin's string plus does, under the name the app's files call it by. */
public final class PhoneFormatter {

    private PhoneFormatter() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String join(String first, Object second) {
        return first + second;
    }
}
