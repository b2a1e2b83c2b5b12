package app.order

import P.q_2

/** ComposableContent's slot for kinds past 28, which no caller builds; the code does not say what it draws, so it draws nothing. */
fun orderEntry(changed: Int, composer: q_2) {}
