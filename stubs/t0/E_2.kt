// Stand-in name: the obfuscated name the code gives PointerInputScope (a type alias of the real one).
package t0

typealias E_2 = androidx.compose.ui.input.pointer.PointerInputScope
