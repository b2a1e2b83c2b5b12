package app.scanner.ui;

import app.promo.UiComponents;

public final class FormatLambda implements h5.c_2 {
    public final int variant;
    public final String firstText;
    public final String secondText;

    public FormatLambda(String firstText, String secondText, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // h5.c_2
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
