package app.scanner.ui;

import app.promo.UiComponents;
import kotlin.jvm.functions.Function1;

public final class FormatLambda implements Function1<Object, Object> {
    public final int variant;
    public final String firstText;
    public final String secondText;

    public FormatLambda(String firstText, String secondText, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // Both branches do the same thing, so variant has no effect on the result. value must be a
        // non-null Double, because a null throws when unboxed.
        switch (this.variant) {
            case 0:
                double price = ((Double) value).doubleValue();
                return UiComponents.formatMarketPrice(this.firstText, price, this.secondText);
            default:
                double otherPrice = ((Double) value).doubleValue();
                return UiComponents.formatMarketPrice(this.firstText, otherPrice, this.secondText);
        }
    }
}
