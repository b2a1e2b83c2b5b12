package app.ads

import com.syririx.scanner.data.model.AdsConfig
import kotlinx.coroutines.flow.MutableStateFlow

/** The ads settings the server sends with the app config. */
object AppServices {
    val adsConfig = MutableStateFlow<AdsConfig?>(null)

    fun setAdsConfig(config: AdsConfig?) {
        adsConfig.value = config
    }
}
