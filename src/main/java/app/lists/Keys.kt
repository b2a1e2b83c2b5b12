package app.lists

/** An option chip's list key: the option's key (a Pair's first). */
val optionKey: (Any) -> Any = { (it as Pair<*, *>).first!! }
