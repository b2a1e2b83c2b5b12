// Local stand-in for the app's backend, which can't be had: an HTTP server on loopback (the JDK's own server) that
// serves the app's API from an in-memory store seeded from stubs/server/seed.json. Tests and StartApp start it.
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A failed call: the status, a short code and the message the app shows. */
class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun fail(status: Int, code: String, message: String): Nothing = throw HttpError(status, code, message)

/** One request: path variables, query, form, JSON and multipart fields are read alike by name. */
class Req(val method: String, val path: String, val token: String?, contentType: String, val body: ByteArray, query: String?) {
    val vars = HashMap<String, String>()
    val params = HashMap<String, String>()
    private val repeated = HashMap<String, MutableList<String>>()
    val files = HashMap<String, ByteArray>()
    var json: JsonElement? = null

    init {
        parseForm(query)
        when {
            contentType.startsWith("application/json") && body.isNotEmpty() -> {
                json = JsonParser.parseString(String(body, Charsets.UTF_8))
                (json as? JsonObject)?.entrySet()?.forEach { (k, v) -> if (v.isJsonPrimitive) params[k] = v.asString }
            }
            contentType.startsWith("application/x-www-form-urlencoded") -> parseForm(String(body, Charsets.UTF_8))
            contentType.startsWith("multipart/") -> parseMultipart(contentType.substringAfter("boundary=").trim('"'))
        }
    }

    private fun parseForm(text: String?) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val k = dec(it.substringBefore('='))
            params[k] = dec(it.substringAfter('=', ""))
            repeated.getOrPut(k) { mutableListOf() } += params.getValue(k)
        }
    }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    /** Splits a multipart body at its boundary; parts with a file name go to [files], the others to [params]. */
    private fun parseMultipart(boundary: String) {
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").drop(1).forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            if (!head.contains("name=")) return@forEach
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            if (head.contains("filename=")) files[name] = content.toByteArray(Charsets.ISO_8859_1)
            else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }

    fun str(name: String): String = vars[name] ?: params[name] ?: fail(400, "missing", "$name is required")
    fun opt(name: String): String? = vars[name] ?: params[name]
    fun int(name: String, default: Int): Int = opt(name)?.toDoubleOrNull()?.toInt() ?: default
    fun long(name: String, default: Long): Long = opt(name)?.toDoubleOrNull()?.toLong() ?: default
    fun dbl(name: String): Double? = opt(name)?.toDoubleOrNull()
    fun bool(name: String): Boolean? = opt(name)?.toBooleanStrictOrNull()

    /** A repeated query or form field (`a=1&a=2`); a single value may also list several, comma-separated. */
    fun multi(name: String): List<String> =
        repeated[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
}

/** The local backend on a free loopback port: [start] it, point the app at [url], [stop] it. */
class LocalServer(seed: File = File("stubs/server/seed.json"), clock: () -> Long = System::currentTimeMillis) {
    val store = Store(seed, clock)
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = Routes(store).table

    // One thread: the store is not shared between requests running at once.
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "local-server").apply { isDaemon = true } }

    /** The base URL the app's API client points at, ending in '/'. */
    val url: String get() = "http://${http.address.hostString}:${http.address.port}/"

    fun start(): LocalServer {
        http.createContext("/") { handle(it) }
        http.executor = executor
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor.shutdown()
    }

    private fun handle(ex: HttpExchange) {
        val (status, out) = try {
            val path = ex.requestURI.rawPath.trim('/')
            val req = Req(
                ex.requestMethod, path,
                ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null },
                ex.requestHeaders.getFirst("Content-Type") ?: "", ex.requestBody.readBytes(), ex.requestURI.rawQuery,
            )
            val route = routes.firstOrNull { it.method == req.method && it.match(path, req.vars) }
                ?: fail(404, "not_found", "No such call: ${req.method} /$path")
            200 to gson.toJson(route.handler(req) ?: mapOf("ok" to true))
        } catch (e: HttpError) {
            e.status to gson.toJson(mapOf("code" to e.code, "message" to e.message))
        } catch (e: Exception) {
            val status = if (e is IllegalArgumentException || e is IllegalStateException) 400 else 500
            status to gson.toJson(mapOf("code" to "error", "message" to (e.message ?: e.toString())))
        }
        val bytes = out.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** A route: verb and path pattern whose `{name}` segments become path variables. */
class Route(val method: String, pattern: String, val handler: (Req) -> Any?) {
    private val parts = pattern.trim('/').split('/')

    fun match(path: String, vars: MutableMap<String, String>): Boolean {
        val segs = path.split('/')
        if (segs.size != parts.size) return false
        val found = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{")) found[p.trim('{', '}')] = URLDecoder.decode(segs[i], "UTF-8")
            else if (p != segs[i]) return false
        }
        vars.putAll(found)
        return true
    }
}
