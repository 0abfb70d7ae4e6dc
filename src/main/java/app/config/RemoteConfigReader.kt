/*
 * Reads booleans and longs from Firebase Remote Config, falling back to
 * RemoteConfigDefaults.DEFAULTS when the key is absent from the config values. The singleton's
 * init applies the fetch interval once, on first use.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigReader {

    @JvmField
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(4200)
            .build()
        // The settings are applied asynchronously and the returned task is not awaited, so early
        // reads may run before it completes.
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    @JvmStatic
    fun containsKey(key: String): Boolean {
        // A key absent from getAll sends the getters below to the local defaults map.
        return remoteConfig.getAll().containsKey(key)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        if (containsKey(key)){
            return remoteConfig.getBoolean(key)
        } else {
            // A key missing from DEFAULTS as well yields null, which this cast rejects by
            // throwing.
            return RemoteConfigDefaults.DEFAULTS[key] as Boolean
        }
    }

    @JvmStatic
    fun getLong(key: String): Long {
        if (containsKey(key)){
            return remoteConfig.getLong(key)
        } else {
            // Same fallback; Integer and Long defaults both read as their number.
            return (RemoteConfigDefaults.DEFAULTS[key] as Number).toLong()
        }
    }

}
