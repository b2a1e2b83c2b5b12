package app.scanner.sync

import app.alert.AlertContext
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the user's plan and updates the plan topic subscriptions.
class PlanSubscribeCoroutine(private val repository: AlertContext) {
    suspend fun run() {
        val userFlow = repository.scope.user
        val planFlow = PlanFlow(0, userFlow).distinctUntilChanged()
        // Suspends while the plan flow emits, and each plan updates the topics.
        planFlow.collect(TopicSubscriber.SUBSCRIBE_PLANS)
    }
}
