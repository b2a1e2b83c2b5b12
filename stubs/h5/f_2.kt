// Stand-in name: R8's name for kotlin's Function3 with `invoke` renamed `b`; real callers reach `b` through invoke.
package h5

interface f_2 : (Any?, Any?, Any?) -> Any? {
    fun b(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = b(p1, p2, p3)
}
