package app.promo

/** One crypto pair's last price and 24h change in percent, as the offline card lists them. */
data class PriceItem(val symbol: String, val price: Double, val change: Double)
