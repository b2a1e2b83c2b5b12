// Stand-in name: R8's name for androidx.navigation's NavOptionsBuilder; `a` is popUpTo(id) { … }.
package z1

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias I = NavOptionsBuilder

fun NavOptionsBuilder.a(id: Int, popUpToBuilder: (PopUpToBuilder) -> Unit) = popUpTo(id) { popUpToBuilder(this) }
