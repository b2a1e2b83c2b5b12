package app.update

import android.app.Activity
import app.alert.AlertContext
import com.syririx.scanner.data.model.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow

/** Fetches the app config from the server. */
class ConfigFetcher private constructor() {
    suspend fun fetch(activity: Activity): AppConfig = AlertContext.get(activity).sessionRepository.loadConfig(force = true)

    companion object {
        val instance = ConfigFetcher()
    }
}

/** Holds the config fetched at start, or null when that fetch failed. */
class ConfigHolder private constructor() {
    val config = MutableStateFlow<AppConfig?>(null)

    fun save(value: AppConfig?) {
        config.value = value
    }

    companion object {
        val instance = ConfigHolder()
    }
}
