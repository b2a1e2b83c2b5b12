// Stand-in name: R8's holder of the built `Icons.AutoMirrored.Filled.ArrowBack` cache.
package R5

object l_2 {
    @JvmField
    var d: o0.e? = null
}
