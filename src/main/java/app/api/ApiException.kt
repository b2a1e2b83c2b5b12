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

    /** 401: the stored session is not (or no longer) accepted. */
    fun isAuthError(): Boolean = status == 401

    /** The text to show the user: the server's message, or a plain one when it sent none. */
    val displayMessage: String get() = message.ifBlank { "Something went wrong (HTTP $status)" }
}
