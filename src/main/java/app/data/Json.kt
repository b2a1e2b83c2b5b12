package app.data

import api.JsonApi
import com.google.gson.Gson

/** The shared Gson under the name Repo uses; it is [JsonApi.instance]. */
val gson: Gson get() = JsonApi.instance
