package app.scanner.ui

import app.api.LookupRequest
import app.network.apiCall
import com.syririx.scanner.data.model.TextResponse

/** Runs an AI-text request; an HTTP or connection failure becomes [app.api.ApiException]. */
suspend fun runCatchingApi(request: LookupRequest): TextResponse = apiCall { request() as TextResponse }
