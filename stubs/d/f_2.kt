// Stand-in name: R8's name for androidx.activity's ActivityResultLauncher<String>; `U` is launch(input).
package d

import androidx.activity.result.ActivityResultLauncher

typealias f_2 = ActivityResultLauncher<String>

fun ActivityResultLauncher<String>.U(input: String) = launch(input)
