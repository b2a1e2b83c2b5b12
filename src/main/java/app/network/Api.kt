/*
 * Declares the backend's HTTP endpoints for Retrofit, grouped by feature: auth, profile, devices,
 * config, market data, AI, academy, alerts, activity, news, chat, coins and payments.
 * ApiClient.create turns the interface into a live client whose requests carry the bearer token,
 * and the Gson converter maps each JSON reply to the declared model type. Annotated methods make
 * the actual requests. Unannotated default methods only build a body, map or multipart parts and
 * delegate to an annotated sibling, so the request they send is decided there. Wrapped in apiCall,
 * a failed call surfaces as ApiException rather than Retrofit's HttpException or IOException.
 */
package app.network

import app.api.SinceResponse
import app.api.StatusResponse
import com.google.gson.JsonObject
import com.syririx.scanner.data.model.ActivityList
import com.syririx.scanner.data.model.AlertBody
import com.syririx.scanner.data.model.AlertEvents
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.AlertResponse
import com.syririx.scanner.data.model.AnnouncementList
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.AuthResponse
import com.syririx.scanner.data.model.Brief
import com.syririx.scanner.data.model.Overview
import com.syririx.scanner.data.model.BestList
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.ChartAiResponse
import com.syririx.scanner.data.model.ChatPage
import com.syririx.scanner.data.model.ChatPost
import com.syririx.scanner.data.model.ChatPostResponse
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.CourseOutline
import com.syririx.scanner.data.model.Lesson
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.StoryList
import com.syririx.scanner.data.model.CryptoHours
import com.syririx.scanner.data.model.DeleteBody
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.DeviceBody
import com.syririx.scanner.data.model.DeviceResponse
import com.syririx.scanner.data.model.EnabledBody
import com.syririx.scanner.data.model.GiftBody
import com.syririx.scanner.data.model.GiftResult
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.LoginBody
import com.syririx.scanner.data.model.MessageResponse
import com.syririx.scanner.data.model.NewsAlerts
import com.syririx.scanner.data.model.NewsList
import com.syririx.scanner.data.model.OkResponse
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.PasswordBody
import com.syririx.scanner.data.model.PaymentList
import com.syririx.scanner.data.model.PaymentSubmitResponse
import com.syririx.scanner.data.model.PromoEvent
import com.syririx.scanner.data.model.ProfileBody
import com.syririx.scanner.data.model.Quota
import com.syririx.scanner.data.model.RedeemBody
import com.syririx.scanner.data.model.RedeemResult
import com.syririx.scanner.data.model.ResetDobBody
import com.syririx.scanner.data.model.RewardBody
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.SpinBody
import com.syririx.scanner.data.model.SpinResult
import com.syririx.scanner.data.model.SpinToken
import com.syririx.scanner.data.model.Strength
import com.syririx.scanner.data.model.TextResponse
import com.syririx.scanner.data.model.User
import com.syririx.scanner.data.model.UserResponse
import com.syririx.scanner.data.model.WorldRates
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend, one endpoint per server call. Where the code calls one endpoint under several names
 * or argument forms, the extra forms are default methods handing on to the annotated one.
 * Paths are relative to the base URL (see [ApiClient]); every body and reply is JSON.
 */
interface Api {
    // ── auth and session ──────────────────────────────────────────
    @POST("api/auth/login")
    suspend fun login(@Body body: LoginBody): AuthResponse

    /**
     * Packs the two strings into a LoginBody and posts it through login, so it hits the same
     * endpoint and returns the same AuthResponse.
     */
    suspend fun logIn(email: String, password: String): AuthResponse = login(LoginBody(email, password))

    /**
     * Does exactly what logIn does; changing the login request means changing only login and
     * LoginBody.
     */
    suspend fun signIn(email: String, password: String): AuthResponse = login(LoginBody(email, password))

    /**
     * Posts to a different path than register below, so the two sign-up routes are not
     * interchangeable.
     */
    @POST("api/auth/signup")
    suspend fun signUp(@Body body: SignupBody): AuthResponse

    /**
     * Takes a raw string map that Gson writes out as a flat JSON object, so the server sees
     * exactly the keys the caller puts in.
     */
    @POST("api/auth/register")
    suspend fun register(@Body body: Map<String, String>): AuthResponse

    /**
     * Builds the body with the keys "name", "email" and "password" from the three positional
     * arguments.
     */
    suspend fun register(name: String, email: String, password: String): AuthResponse =
        register(mapOf("name" to name, "email" to email, "password" to password))

    @POST("api/auth/reset-password")
    suspend fun resetPassword(@Body body: ResetDobBody): MessageResponse

    /**
     * Sends no body, so the only credential on the request is the Authorization header that
     * ApiClient adds when the stored token is not blank.
     */
    @POST("api/auth/refresh-token")
    suspend fun refreshToken(): AuthResponse

    @POST("api/auth/refresh-session")
    suspend fun refreshSession(): OkResponse

    @POST("api/auth/logout")
    suspend fun logout(): OkResponse

    /**
     * Retrofit URL-encodes the id before placing it in the path.
     */
    @DELETE("api/sessions/{id}")
    suspend fun revokeSession(@Path("id") id: String): OkResponse

    // ── user and profile ──────────────────────────────────────────
    @GET("api/me")
    suspend fun me(): UserResponse

    /**
     * Sends the same GET api/me as me(), so a change to that path must be made here, in me() and
     * in fetchSession().
     */
    @GET("api/me")
    suspend fun account(): UserResponse

    @GET("api/me")
    suspend fun fetchSession(): UserResponse

    /**
     * Makes a full request on every call and keeps only the user part of the reply.
     */
    suspend fun currentUser(): User = me().user

    @PUT("api/me")
    suspend fun updateProfile(@Body body: ProfileBody): UserResponse

    @POST("api/me/password")
    suspend fun changePassword(@Body body: PasswordBody): OkResponse

    @POST("api/me/delete")
    suspend fun deleteAccount(@Body body: DeleteBody): OkResponse

    @Multipart
    @POST("api/me/screenshots")
    suspend fun submitScreenshot(
        @Part("symbol") symbol: RequestBody,
        @Part("tf") tf: RequestBody,
        @Part("exchange") exchange: RequestBody,
        @Part("note") note: RequestBody,
        @Part image: MultipartBody.Part,
    ): OkResponse

    // ── device ────────────────────────────────────────────────────
    @POST("api/devices")
    suspend fun registerDevice(@Body body: DeviceBody): DeviceResponse

    /**
     * Fills DeviceBody's second and third fields with the fixed strings "direct" and "2.4.40";
     * callers of this overload cannot change them.
     */
    suspend fun registerDevice(token: String): DeviceResponse = registerDevice(DeviceBody(token, "direct", "2.4.40"))

    // ── config and status ─────────────────────────────────────────
    @GET("api/config")
    suspend fun config(): AppConfig

    @GET("api/status")
    suspend fun fetchStatus(): StatusResponse

    /**
     * Requests the same api/status as fetchStatus.
     */
    @GET("api/status")
    suspend fun fetchRemoteState(): StatusResponse

    @GET("api/updates")
    suspend fun fetchSince(@Query("since") since: Long): SinceResponse

    /**
     * Identical request to fetchSince: both send the caller's value as the since query parameter.
     */
    @GET("api/updates")
    suspend fun fetchLatestTimestamp(@Query("since") since: Long): SinceResponse

    /**
     * Returns the reply as an untyped JsonObject, so the caller must read and check its fields
     * itself.
     */
    @GET("api/items")
    suspend fun fetchByKey(@Query("key") key: String): JsonObject

    @POST("api/submit")
    suspend fun submit(@Body body: Map<String, String>): OkResponse

    /**
     * Maps the positional arguments to the keys "first", "second" and "third", in that order.
     */
    suspend fun submit(first: String, second: String, third: String): OkResponse =
        submit(mapOf("first" to first, "second" to second, "third" to third))

    // ── scanner and market data ───────────────────────────────────
    @GET("api/scan")
    suspend fun scan(@Query("market") market: String, @Query("tf") tf: String): ScanResult

    /**
     * Same request as scan.
     */
    @GET("api/scan")
    suspend fun fetchScan(@Query("market") market: String, @Query("tf") tf: String): ScanResult

    /**
     * Retrofit repeats a list query once per element, so ["A","B"] with tf "1h" becomes
     * symbols=A&symbols=B&tf=1h.
     */
    @GET("api/scan/watchlist")
    suspend fun scanWatchlist(@Query("symbols") symbols: List<String>, @Query("tf") tf: String): ScanResult

    /**
     * Retrofit leaves out a null query value, so a null category requests plain api/instruments.
     */
    @GET("api/instruments")
    suspend fun instruments(@Query("category") category: String?): InstrumentList

    @GET("api/exchanges")
    suspend fun exchanges(): ExchangeList

    @GET("api/pair-report")
    suspend fun pairReport(
        @Query("symbol") symbol: String,
        @Query("tf") tf: String,
        @Query("exchange") exchange: String,
    ): PairReport

    @GET("api/detail")
    suspend fun detail(
        @Query("symbol") symbol: String,
        @Query("label") label: String,
        @Query("section") section: String,
    ): Detail

    @GET("api/overview")
    suspend fun overview(): Overview

    @GET("api/brief")
    suspend fun brief(): Brief

    /**
     * The asset is placed in the path, and the reply is parsed as GoldReport whatever asset is
     * asked for.
     */
    @GET("api/deep/{asset}")
    suspend fun deepReport(@Path("asset") asset: String): GoldReport

    @GET("api/strength")
    suspend fun strength(@Query("window") window: String): Strength

    @GET("api/funding")
    suspend fun funding(): FundingBoard

    @GET("api/rates/world")
    suspend fun worldRates(): WorldRates

    @GET("api/crypto-hours")
    suspend fun cryptoHours(): CryptoHours

    // ── AI ────────────────────────────────────────────────────────
    @Multipart
    @POST("api/ai/chart")
    suspend fun uploadImage(@Part image: MultipartBody.Part, @Part("symbol") symbol: RequestBody): ChartAiResponse

    @GET("api/ai/quota")
    suspend fun quota(): Quota

    /**
     * The reply is a Quota, so the caller gets the updated quota back without calling quota()
     * again.
     */
    @POST("api/ai/reward")
    suspend fun reward(@Body body: RewardBody): Quota

    // ── academy and stories ───────────────────────────────────────
    @GET("api/course")
    suspend fun course(): CourseOutline

    @GET("api/course/lessons/{id}")
    suspend fun lesson(@Path("id") id: String): Lesson

    @GET("api/stories")
    suspend fun stories(): StoryList

    @GET("api/stories/{id}")
    suspend fun story(@Path("id") id: String): Story

    /**
     * JvmSuppressWildcards keeps the value type as plain Object in the Java signature Retrofit
     * reads. Gson then serializes each value by its runtime type.
     */
    @POST("api/ai/journal")
    suspend fun submitFields(@Body body: Map<String, @JvmSuppressWildcards Any?>): TextResponse

    /**
     * Fetches a text explanation for one calendar entry, with the entry id in the path.
     */
    @GET("api/calendar/{id}/explain")
    suspend fun lookup(@Path("id") id: String): TextResponse

    // ── alerts ────────────────────────────────────────────────────
    @GET("api/alerts")
    suspend fun alerts(): AlertsPage

    @POST("api/alerts")
    suspend fun createAlert(@Body body: AlertBody): AlertResponse

    /**
     * Builds AlertBody positionally from the five arguments; threshold may be null.
     */
    suspend fun createAlert(pair: String, type: String, condition: String, value: String, threshold: Double?): AlertResponse =
        createAlert(AlertBody(pair, type, condition, value, threshold))

    @PUT("api/alerts/{id}/enabled")
    suspend fun setEnabled(@Path("id") id: String, @Body body: EnabledBody): AlertResponse

    /**
     * Wraps the flag in EnabledBody and sends it through the PUT on api/alerts/{id}/enabled.
     */
    suspend fun setAlertEnabled(id: String, enabled: Boolean): AlertResponse = setEnabled(id, EnabledBody(enabled))

    /**
     * Deletes the rule on the server; the list on screen changes only when it is fetched again.
     */
    @DELETE("api/alerts/{id}")
    suspend fun dismissAlert(@Path("id") id: String): OkResponse

    @POST("api/alerts/refresh")
    suspend fun refreshAlerts(): OkResponse

    @GET("api/alerts/events")
    suspend fun alertEvents(): AlertEvents

    /**
     * Same events endpoint as alertEvents, with a since query parameter added.
     */
    @GET("api/alerts/events")
    suspend fun fetchStoredLimit(@Query("since") since: Long): AlertEvents

    // ── activity and best trades ──────────────────────────────────
    @GET("api/activity")
    suspend fun activity(): ActivityList

    /**
     * Overload of activity() that adds a filter query parameter on the same path.
     */
    @GET("api/activity")
    suspend fun activity(@Query("filter") filter: String): ActivityList

    @GET("api/best")
    suspend fun bestTrades(@Query("tf") tf: String, @Query("category") category: String): BestList

    // ── calendar, news, announcements ─────────────────────────────
    @GET("api/calendar")
    suspend fun fetchCalendar(@Query("range") range: String?): CalendarList

    @GET("api/news")
    suspend fun news(@Query("market") market: String, @Query("time") time: String): NewsList

    @GET("api/news/alerts")
    suspend fun newsAlerts(): NewsAlerts

    @GET("api/announcements")
    suspend fun announcements(): AnnouncementList

    // ── chat ──────────────────────────────────────────────────────
    @GET("api/chat/{room}")
    suspend fun chat(@Path("room") room: String): ChatPage

    /**
     * Same room path as chat(room), adding after. fetchPage below also adds limit.
     */
    @GET("api/chat/{room}")
    suspend fun chat(@Path("room") room: String, @Query("after") after: Long): ChatPage

    @GET("api/chat/{room}")
    suspend fun fetchPage(@Path("room") room: String, @Query("after") after: Long, @Query("limit") limit: Int): ChatPage

    @POST("api/chat/{room}")
    suspend fun post(@Path("room") room: String, @Body body: ChatPost): ChatPostResponse

    /**
     * Message ids are Long here, while most other ids in this interface are String.
     */
    @POST("api/chat/messages/{id}/report")
    suspend fun reportMessage(@Path("id") id: Long): OkResponse

    // ── coins, rewards and spin ───────────────────────────────────
    @GET("api/coins")
    suspend fun coinsSummary(): CoinsSummary

    @POST("api/spin/token")
    suspend fun spinToken(): SpinToken

    @POST("api/spin")
    suspend fun spin(@Body body: SpinBody): SpinResult

    /**
     * Wraps the token string in SpinBody and posts it through spin(body).
     */
    suspend fun spin(token: String): SpinResult = spin(SpinBody(token))

    @POST("api/coins/redeem")
    suspend fun redeem(@Body body: RedeemBody): RedeemResult

    /**
     * Wraps the code in RedeemBody.
     */
    suspend fun redeemCode(code: String): RedeemResult = redeem(RedeemBody(code))

    @POST("api/coins/gift")
    suspend fun gift(@Body body: GiftBody): GiftResult

    /**
     * Wraps recipient email and coin count in GiftBody.
     */
    suspend fun sendGift(email: String, coins: Int): GiftResult = gift(GiftBody(email, coins))

    @GET("api/payments")
    suspend fun payments(): PaymentList

    @POST("api/promo/events")
    suspend fun promoEvent(@Body body: PromoEvent): OkResponse

    // ── payments ──────────────────────────────────────────────────
    @Multipart
    @POST("api/payments")
    suspend fun submitPayment(
        @Part("plan") plan: RequestBody,
        @Part("method") method: RequestBody,
        @Part("ref") ref: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part screenshot: MultipartBody.Part,
    ): PaymentSubmitResponse

    /**
     * Builds every multipart part itself so callers can pass plain strings and raw JPEG bytes.
     */
    suspend fun submitPayment(plan: String, method: String, ref: String, phone: String, screenshot: ByteArray): PaymentSubmitResponse {
        // Each text field is sent as a text/plain part under the name given in the annotated
        // overload.
        val text = "text/plain".toMediaType()
        // The image part is named "screenshot" with file name payment.jpg and type image/jpeg,
        // whatever format the bytes actually have.
        val shot = MultipartBody.Part.createFormData("screenshot", "payment.jpg", screenshot.toRequestBody("image/jpeg".toMediaType()))
        return submitPayment(plan.toRequestBody(text), method.toRequestBody(text), ref.toRequestBody(text), phone.toRequestBody(text), shot)
    }
}
