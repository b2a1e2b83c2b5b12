package app.network

import app.api.ApiException
import app.data.gson
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/** Builds the [Api] on OkHttp and Gson. */
object ApiClient {
    /**
     * Where the backend is. A run points it elsewhere with the system property `app.baseUrl`, or by
     * setting it before the app container is made.
     */
    var baseUrl: String = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8080/"

    /** Every request carries the stored token, when there is one, as `Authorization: Bearer <token>`. */
    fun create(token: () -> String, url: String = baseUrl): Api {
        val http = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val t = token()
                val request = if (t.isBlank()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $t").build()
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(http)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)
    }
}

/**
 * Runs one API call. An HTTP failure becomes [ApiException] with the status and the `code` and
 * `message` of the JSON error body; a failed connection becomes status 0, code "network".
 */
suspend fun <T> apiCall(block: suspend () -> T): T =
    try {
        block()
    } catch (e: HttpException) {
        val body = runCatching { gson.fromJson(e.response()?.errorBody()?.string(), JsonObject::class.java) }.getOrNull()
        throw ApiException(
            e.code(),
            body?.get("code")?.asString ?: "http",
            body?.get("message")?.asString ?: e.message(),
            body,
        )
    } catch (e: IOException) {
        throw ApiException(0, "network", e.message ?: "Network error", null)
    }
