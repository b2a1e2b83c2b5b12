package app.promo

class PercentOffsetMapper(@JvmField val baseWidth: Float) : (Double) -> Float {
    override fun invoke(percent: Double): Float {
        // Gives the width left after taking a percentage off: with baseWidth 200, 25 gives 150 and
        // 100 gives 0.
        return ((baseWidth.toDouble() - percent / 100.0 * baseWidth.toDouble()).toFloat())
    }
}
