// Stand-in name: R8's name for kotlinx.coroutines' ContextScope; it is the public CoroutineScope it implements.
package w5

typealias c_2 = kotlinx.coroutines.CoroutineScope
