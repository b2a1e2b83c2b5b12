package app.task

/** Three strings joined, as a string template builds them. */
object StringConcat {
    fun concat(first: String, second: String, third: String): String = first + second + third
}
