// Stand-in name: the R8 name (in the library package) the hand-driven Compose code gives LazyItemScope (a type alias).
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
