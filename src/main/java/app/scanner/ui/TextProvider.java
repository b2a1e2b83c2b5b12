package app.scanner.ui;

public final class TextProvider implements h5.a_2 {
    public final int variant;
    public final String text;

    public TextProvider(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // h5.a_2
    public final Object invoke() {
        // Variant 0 wraps whether text is not blank. Every other variant wraps text itself.
        switch (this.variant) {
            case 0:
                return P.d_2.O(!kotlin.text.StringsKt.isBlank(this.text), P.U_2.f);
            case 1:
                return P.d_2.O(this.text, P.U_2.f);
            default:
                return P.d_2.O(this.text, P.U_2.f);
        }
    }
}
