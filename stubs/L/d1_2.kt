// Stand-in name: R8's name for material3's DatePickerState; it is that type.
package L

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
typealias d1_2 = DatePickerState

/** `selectedDateMillis`. */
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerState.b(): Long? = selectedDateMillis
