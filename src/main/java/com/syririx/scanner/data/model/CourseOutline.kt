package com.syririx.scanner.data.model

/** The course tree: title, paid flag, lesson count and modules. */
data class CourseOutline(
    val title: String = "",
    val paid: Boolean = false,
    val lessons: Int = 0,
    val modules: List<CourseModule> = emptyList()
)
