// Stand-in for the consent SDK (User Messaging Platform), which can't be had here: there is no consent form to show,
// so the privacy options form is dismissed at once without an error; lastShownOn tells on which activity it was asked for.
package com.google.android.ump

import android.app.Activity

object UserMessagingPlatform {
    /** The activity the form was last shown on. */
    @Volatile
    var lastShownOn: Activity? = null

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        lastShownOn = activity
        listener.onConsentFormDismissed(null)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
