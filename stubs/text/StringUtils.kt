// Stand-in name: kotlin.text's isBlank and trim under a short package; the same as p5.h_2.u0 and K0.
package text

object StringUtils {
    @JvmStatic
    fun isBlank(cs: CharSequence): Boolean = p5.h_2.u0(cs)

    @JvmStatic
    fun trim(cs: CharSequence): CharSequence = p5.h_2.K0(cs)
}
