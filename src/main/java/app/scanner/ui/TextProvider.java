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
        // Variant 0 wraps the negation of p5.h_2.u0(text). Every other variant wraps text itself.
        switch (this.variant) {
            case 0:
                return P.d_2.O(!p5.h_2.u0(this.text), P.U_2.f);
            case 1:
                return P.d_2.O(this.text, P.U_2.f);
            default:
                return P.d_2.O(this.text, P.U_2.f);
        }
    }
}
