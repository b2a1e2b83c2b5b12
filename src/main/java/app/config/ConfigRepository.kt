package app.config

import app.repository.SessionRepository
import com.syririx.scanner.data.model.AppConfig

/** The server's app config as last stored (defaults until one was fetched). */
class ConfigRepository(private val session: SessionRepository) {
    fun getConfig(): AppConfig = session.getConfig()

    fun current(): AppConfig = getConfig()
}
