// Stand-in name: R8's name for kotlin.Unit; `a` is Unit itself.
package U4

object A_2 {
    @JvmField
    val a: Unit = Unit
}
