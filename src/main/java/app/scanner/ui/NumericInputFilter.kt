package app.scanner.ui

class NumericInputFilter(
    val mode: Int,
    val onValueChange: (Any) -> Unit
) {
    // Text modes keep only the allowed characters and at most 18 of them; mode 2 clamps a fraction.
    operator fun invoke(any: Any) {
        // Mode 2 expects a Float and every other mode a String; any other input type throws
        // ClassCastException.
        when (mode) {
            0 -> { val s = any as String
                onValueChange(s.filter { it.isDigit() || it == '.' }.take(18))
            }
            1 -> { val s = any as String
                onValueChange(s.filter { it.isDigit() || it == '.' || it == ',' || it == '-' }.take(18))
            }
            2 -> { val f = any as Float
                // The 0.999 bound keeps the fraction below one, e.g. 1.2 becomes 0.999.
                onValueChange(f.coerceIn(0f, 0.999f))
            }
            else -> { val s = any as String
                onValueChange(s.filter { it.isDigit() || it == '.' || it == ',' }.take(18))
            }
        }
    }
}
