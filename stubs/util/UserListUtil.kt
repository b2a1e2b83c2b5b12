// Stand-in name: kotlin.ranges' Float coerceIn under a short package, as the hand-driven Java code calls it.
package util

object UserListUtil {
    @JvmStatic
    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
}
