// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): a local
// config service. It keeps the in-app defaults it is given; fetchAndActivate fetches the server's
// values from the data file that the kidsmap-lib settings name under "remoteconfig.values"
// (stubs/server/remote-config.json) and activates them over the defaults, so a key missing there keeps
// its default. A value that is not a JSON string is served as its JSON text.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import com.rentadex.stub.server.StubSettings
import java.nio.file.Files

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, String>): Task<Void?> {
        this.defaults.clear()
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** Fetches and activates the values over the defaults; true when they differ from the ones active before. */
    fun fetchAndActivate(): Task<Boolean> {
        // fetch() reads the file on every call and ignores settings.minimumFetchIntervalInSeconds,
        // which Firebase honours by serving cached values within that interval.
        val fetched = try {
            fetch()
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        val values = HashMap(defaults)
        values.putAll(fetched)
        val changed = active != values
        active.clear()
        active.putAll(values)
        return Tasks.forResult(changed)
    }

    private fun fetch(): Map<String, String> {
        val file = StubSettings.dataFile(VALUES_KEY) ?: return emptyMap()
        val values = JsonParser.parseString(Files.readString(file)).asJsonObject
        return values.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
        }
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private const val VALUES_KEY = "remoteconfig.values"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
