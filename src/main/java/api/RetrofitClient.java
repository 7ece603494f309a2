package api;

/**
 * The app's Retrofit client: SingletonComponentImpl makes one next to the Retrofit service it
 * builds and hands it to RestartAction, which only checks that it is there.
 */
public final class RetrofitClient {
}
