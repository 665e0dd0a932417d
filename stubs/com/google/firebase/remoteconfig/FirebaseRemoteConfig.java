// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): nothing is ever fetched here, so every
// key reads the SDK's static default: false, 0 or "".
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public boolean getBoolean(@NonNull String key) {
        return false;
    }

    public long getLong(@NonNull String key) {
        return 0L;
    }

    @NonNull
    public String getString(@NonNull String key) {
        return "";
    }
}
