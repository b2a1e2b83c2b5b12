package app.scanner.common

import app.promo.UiComponents

/** [UiComponents.formatDecimal] as an extension: this value to [digits] decimals with thousands separators. */
fun Double.formatDecimal(digits: Int): String = UiComponents.formatDecimal(this, digits)

/** [UiComponents.formatCryptoPrice] as an extension. */
fun Double.formatCryptoPrice(): String = UiComponents.formatCryptoPrice(this)
