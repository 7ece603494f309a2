/*
 * Exposes one ApiService under three public fields that all point to the same instance. Each
 * caller reads its own field name and still reaches one shared service.
 */
package app.fallback;

import api.ApiService;

/**
 * Holds the Retrofit service; a new holder is made for each view model or screen that calls the
 * backend, and callers reach the service through {@link #api}.
 */
public final class ApiClientHolder {

    public final ApiService api;
    /** The same service under the names the splash start-up (service) and the paywalls (apiService) read. */
    public final ApiService service;
    public final ApiService apiService;

    public ApiClientHolder(ApiService api) {
        this.api = api;
        this.service = api;
        this.apiService = api;
    }
}
