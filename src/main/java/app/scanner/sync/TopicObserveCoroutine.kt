package app.scanner.sync

import app.alert.AlertContext

// Collects the news setting and subscribes to/unsubscribes from the "news" notification topic.
class TopicObserveCoroutine(private val repository: AlertContext) {
    suspend fun run() {
        val flow = repository.scope.newsNotifications
        // Suspends while the flow emits, and each value toggles the topic.
        flow.collect(TopicSubscriber.SUBSCRIBE_NEWS)
    }
}
