// Stand-in name: R8's name for kotlinx.coroutines' CoroutineScope; it is that type.
package r5

typealias z_2 = kotlinx.coroutines.CoroutineScope
