package kg;

/**
 * The app's RetrofitClient under its compiled name: SingletonComponentImpl makes one next to the
 * Retrofit service it builds and hands it to api.RestartAction, which only checks that it is there.
 */
public final class h_2 {
}
