// Stand-in names: the obfuscated names the hand-driven Compose code gives Modifier and Alignment.Vertical (type aliases).
package b0

typealias o_2 = androidx.compose.ui.Modifier

typealias f_2 = androidx.compose.ui.Alignment.Vertical
