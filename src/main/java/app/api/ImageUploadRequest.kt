/*
 * Uploads JPEG bytes with a symbol as a multipart request made of one file part and one plain-text
 * part.
 */
package app.api

import app.repository.SessionRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploadRequest(
    private val api: SessionRepository,
    private val jpeg: ByteArray,
    private val symbol: String,
) {
    suspend operator fun invoke(): Any? {
        // The form field is "image" with a fixed filename, and the bytes go out exactly as given.
        val filePart = MultipartBody.Part.createFormData(
            "image",
            "chart.jpg",
            jpeg.toRequestBody("image/jpeg".toMediaType()),
        )
        val symbolPart =
            symbol
                .toRequestBody("text/plain".toMediaType())
        return api.getApiService().uploadImage(filePart, symbolPart)
    }
}
