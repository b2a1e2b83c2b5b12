/*
 * Immutable record of one past event, holding forecast, previous and actual strings plus nullable
 * numeric reactions.
 */
package com.syririx.scanner.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName on the backing fields lets Gson read the snake_case keys, and effect defaults to
 * neutral.
 */
data class PastEvent(
    val title: String = "",
    val time: Long = 0L,
    val forecast: String = "",
    val previous: String = "",
    val actual: String = "",
    @field:SerializedName("reaction_1h")  val reaction1h: Double? = null,
    @field:SerializedName("reaction_4h")  val reaction4h: Double? = null,
    @field:SerializedName("dxy_4h")       val dxy4h: Double? = null,
    val effect: String = "neutral",
    val why: String = "",
)
