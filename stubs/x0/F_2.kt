// Stand-in name: the obfuscated name the hand-driven Compose code gives MeasurePolicy (a type alias of the real one).
package x0

typealias F_2 = androidx.compose.ui.layout.MeasurePolicy
