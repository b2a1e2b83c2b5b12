// Stand-in name: R8's holder of androidx.navigation's NavType statics; `i` is NavType.StringType.
package z1

import androidx.navigation.NavType

object Q_2 {
    @JvmField
    val i: NavType<String?> = NavType.StringType
}
