package app.scanner.sync

import app.update.ConfigFetcher
import app.update.ConfigHolder
import com.syririx.scanner.MainActivity

// Fetches the config and stores it, or null when the fetch fails.
class ConfigLoadCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // Any fetch failure becomes null.
        val result = runCatching {
            ConfigFetcher.instance.fetch(activity)
        }.getOrNull()
        // Saving runs even on failure, so a failed fetch overwrites the held config with null.
        ConfigHolder.instance.save(result)
    }
}
