package app.fallback;

import api.ApiService;

/**
 * Holds the Retrofit service; a new holder is made for each view model or screen that calls the
 * backend, and callers reach the service through {@link #api}.
 */
public final class ApiClientHolder {

    public final ApiService api;

    public ApiClientHolder(ApiService api) {
        this.api = api;
    }
}
