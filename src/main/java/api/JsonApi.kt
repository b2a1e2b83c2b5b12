package api

import com.google.gson.Gson

/** The app's one shared Gson, for the local store and the response cache. */
object JsonApi {
    val instance: Gson = Gson()
}
