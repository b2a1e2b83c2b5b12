package app.background

/** A detail header's icon and its label (the icon's description). */
class DetailHeaderState(val icon: Any?, val label: String)
