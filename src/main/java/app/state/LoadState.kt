package app.state

/**
 * A cached load as a screen sees it: the value when there is one (possibly from the cache while a refresh runs),
 * the last error, whether a fetch is running, and [retry] to fetch again past the cache.
 */
class LoadState<T>(
    val data: T?,
    val error: Throwable?,
    val isRefreshing: Boolean,
    val retry: () -> Unit,
)
