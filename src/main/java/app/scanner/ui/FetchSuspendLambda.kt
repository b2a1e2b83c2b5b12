package app.scanner.ui

import api.ApiService
import network.ApiClient

/**
 * Suspend block that runs the client's service fetch call and returns its result.
 */
fun fetchBlock(client: ApiClient): suspend () -> Any? = { (client.service as ApiService).fetch() }
