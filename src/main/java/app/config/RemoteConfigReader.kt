package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigReader {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(4200)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    fun containsKey(key: String): Boolean {
        return remoteConfig.getAll().containsKey(key)
    }

    fun getBoolean(key: String): Boolean {
        if (containsKey(key)){
            return remoteConfig.getBoolean(key)
        } else {
            // Unfetched keys use local defaults; the cast fails without a Boolean default.
            return RemoteConfigDefaults.DEFAULTS[key] as Boolean
        }
    }

    fun getLong(key: String): Long {
        if (containsKey(key)){
            return remoteConfig.getLong(key)
        } else {
            // Same fallback; the cast fails without a Long default.
            return RemoteConfigDefaults.DEFAULTS[key] as Long
        }
    }

}
