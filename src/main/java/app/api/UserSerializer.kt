package app.api

import app.data.gson
import com.syririx.scanner.data.model.User

/** Turns the signed-in user into the JSON stored under `user_json`, and back. */
object UserSerializer {
    @JvmField val adapter = Adapter()

    class Adapter {
        fun serialize(user: User): String = gson.toJson(user)

        /** Null for a blank or unreadable value. */
        fun deserialize(json: String?): User? =
            if (json.isNullOrBlank()) null else runCatching { gson.fromJson(json, User::class.java) }.getOrNull()
    }
}
