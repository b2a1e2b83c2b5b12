// Stand-in name: kotlin.text's replace under a short package, as the hand-driven Java code calls it.
package text

object TextUtils {
    /** `text.replace(oldValue, newValue)`. */
    @JvmStatic
    fun replaceText(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
