package ag;

/**
 * Kotlin's Pair under the name the app's list observers are written with (ScreenConsumer,
 * ResultListener, ActivityListener, InsertNewMessageJob): q is the value, r the error. It only
 * travels through LiveData as a value, so the app's own class serves; a loader's success and error
 * posters build it, and its observer reads one of the two.
 */
public final class e_2<A, B> {
    public final A q;
    public final B r;

    public e_2(A q, B r) {
        this.q = q;
        this.r = r;
    }
}
