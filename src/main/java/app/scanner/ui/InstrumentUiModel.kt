package app.scanner.ui

/** One card of the Tools hub: emoji, title, subtitle, the route it opens, its help key and its plan badge. */
data class InstrumentUiModel(
    val symbol: String,
    val name: String,
    val subtitle: String,
    val route: String,
    val info: String,
    val premium: Boolean = false,
    val elite: Boolean = false,
) {
    /**
     * The form the hub's table is written in: [defaults] marks which flags keep their default
     * (32: premium, 64: elite); a flag not defaulted is set.
     */
    constructor(defaults: Int, symbol: String, name: String, subtitle: String, route: String, info: String) :
        this(symbol, name, subtitle, route, info, premium = defaults and 32 == 0, elite = defaults and 64 == 0)
}
