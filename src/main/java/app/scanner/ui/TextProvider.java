package app.scanner.ui;

import kotlin.jvm.functions.Function0;

public final class TextProvider implements Function0<Object> {
    public final int variant;
    public final String text;

    public TextProvider(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // Function0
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
