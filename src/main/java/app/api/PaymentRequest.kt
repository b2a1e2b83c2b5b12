/*
 * Submits a payment proof as multipart: plan, method, reference and sender as text parts, plus a
 * JPEG screenshot.
 */
package app.api

import app.repository.SessionRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentRequest(
    private val api: SessionRepository,
    private val plan: String,
    private val method: String,
    private val ref: String,
    private val sender: String,
    private val image: ByteArray,
) {
    suspend operator fun invoke(): Any? {
        val textType = "text/plain".toMediaType()
        // Local helper that turns each string into a text/plain part.
        fun p(v: String) = v.toRequestBody(textType)
        val shot = MultipartBody.Part.createFormData(
            "screenshot",
            "payment.jpg",
            image.toRequestBody("image/jpeg".toMediaType()),
        )
        // Only sender is trimmed; plan, method and ref are sent unchanged, in this argument order.
        return api.getApiService().submitPayment(
            p(plan),
            p(method),
            p(ref),
            p(sender.trim()),
            shot,
        )
    }
}
