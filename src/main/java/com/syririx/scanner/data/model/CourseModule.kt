package com.syririx.scanner.data.model

/** A course module with its ordered lesson references. */
data class CourseModule(
    val title: String = "",
    val order: Int = 0,
    val lessons: List<LessonRef> = emptyList()
)
