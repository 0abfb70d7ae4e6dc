/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no
 * registry here serves: the stand-in never fetches, so the settings carry nothing.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
