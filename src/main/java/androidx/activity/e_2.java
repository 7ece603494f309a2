package androidx.activity;

/** A helper that the app's compiled code shares under this name: ends a toString() text. */
public final class e_2 {

    private e_2() {
    }

    public static String d(StringBuilder builder, String last, char end) {
        builder.append(last);
        builder.append(end);
        return builder.toString();
    }
}
