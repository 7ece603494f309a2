package android.support.v4.media;

/** A helper that the app's compiled code shares under this name: starts a StringBuilder with a text. */
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }
}
