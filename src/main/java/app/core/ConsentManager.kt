package app.core

import com.google.android.ump.FormError
import kotlinx.coroutines.flow.MutableStateFlow

/** The outcome of the privacy options form: the error it was last dismissed with, null when none. */
object ConsentManager {
    val state = MutableStateFlow<FormError?>(null)
}

/** Records how the privacy options form was dismissed. */
class PrivacyFormListener : com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        ConsentManager.state.value = formError
    }
}
