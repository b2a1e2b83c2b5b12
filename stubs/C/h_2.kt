// Stand-in name: an R8 lambda group; kind 9 is the contentType adapter `items(list)` builds by default, which is null
// for every index.
package C

class h_2(private val kind: Int, private val list: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
