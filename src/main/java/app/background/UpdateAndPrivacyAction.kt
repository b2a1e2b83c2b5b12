package app.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config.ConfigRepository
import app.core.ConsentManager
import app.core.PrivacyFormListener
import app.alert.AlertContext
import app.update.UpdateInfo
import com.google.android.ump.UserMessagingPlatform

/**
 * Kind 0 opens the APK download link in another app, and kind 1 shows the privacy options form.
 */
class UpdateAndPrivacyAction private constructor(val kind: Int, val activity: Activity?) : () -> Any {

    constructor(activity: Activity?) : this(1, activity)

    constructor(activity: Activity?, update: UpdateInfo?) : this(0, activity)

    override fun invoke(): Any {
        val context = activity
        when (kind) {
            0 -> {
                if (context != null) {
                    val share = (AlertContext.from(context).configRepository as ConfigRepository).getConfig().share
                    // Prefer the direct APK file URL, falling back to the APK page URL when it is blank.
                    val fileUrl = share?.apkFileUrl
                    // With no share config, or neither URL set, the result is "" and nothing opens.
                    val url = (if (share != null) {
                        if (fileUrl.isNullOrBlank()) share.apkUrl else fileUrl
                    } else {
                        null
                    }) ?: ""
                    // runCatching swallows any failure to start the activity, such as no app being
                    // able to handle the URL.
                    if (!url.isBlank()) runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }

            else -> {
                // Touches the consent manager so it is initialised before the form is shown
                ConsentManager.state
                // activity must be non-null here, or the !! throws.
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity!!,
                    PrivacyFormListener()
                )
            }
        }
        return Unit
    }
}
