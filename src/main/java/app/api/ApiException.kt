package app.api

/**
 * errorBody is null when no parsed body accompanies the failure.
 */
class ApiException(
    val status: Int,
    val code: String,
    override val message: String,
    val errorBody: com.google.gson.JsonObject?,
) : Exception(message) {

    /**
     * 402 is the HTTP Payment Required status.
     */
    fun isPaymentRequired(): Boolean = status == 402
}
