package app.api

import app.api.KeyedRequest
import app.util.withRetry
import com.syririx.scanner.data.model.DeviceBody

/** Registers the device and stores the returned push flag; failures are ignored. */
internal class DeviceSetup(
    private val owner: KeyedRequest,
    private val deviceId: String,
) {
    suspend operator fun invoke() {
        // runCatching also covers the save, so a repository error is swallowed as well.
        runCatching {
            val resp = withRetry {
                owner.api.registerDevice(
                    DeviceBody(
                        deviceId,
                        "direct",
                        "2.4.40"
                    )
                )
            }
            owner.repository.saveDevice(deviceId, resp.pushEnabled)
        }
    }
}
