/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here),
 * written from the app's calls: the settings setConfigSettingsAsync takes. With no server here,
 * the minimum fetch interval changes nothing.
 */
package com.google.firebase.remoteconfig;

/**
 * A Builder checks and stores a non-negative minimum fetch interval, and build copies it into an
 * immutable settings object with one getter.
 */
public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {

        /** The real SDK's default: 12 hours. */
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder() {
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + duration + " is an invalid argument");
            }
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
