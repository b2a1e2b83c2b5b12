// Stand-in name: R8's name for material3's SnackbarHostState; it is that class.
package L

typealias p3_2 = androidx.compose.material3.SnackbarHostState
