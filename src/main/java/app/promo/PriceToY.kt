package app.promo

/** Price→Y mapping bound to the current price range, handed to the chart drawing helpers. */
class PriceToY(val height: Float, val min: kotlin.jvm.internal.Ref.DoubleRef, val range: Double) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, kotlin.jvm.internal.Intrinsics.Kotlin::class.java, "y",
        "CandleChart\$lambda\$6\$0\$0\$y(FLkotlin/jvm/internal/Ref\$DoubleRef;DD)F", 0,
    ),
    Function1<Any?, Any?> {
    /**
     * price must be a Number. min is passed as a DoubleRef holder, not a plain Double.
     */
    override fun invoke(price: Any?): Any? {
        return scaleToY(height, min, range, (price as Number).toDouble())
    }
}
