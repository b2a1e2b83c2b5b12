package app.scanner.sync

import app.api.AuthClient
import app.alert.AlertContext

// Collects the user's plan and updates the plan topic subscriptions.
class PlanSubscribeCoroutine(private val repository: AlertContext) {
    suspend fun run() {
        // Throws ClassCastException if the scope is not an AuthClient.
        val userFlow = (repository.scope as AuthClient).user
        val planFlow = u5.P_2.i(PlanFlow(0, userFlow))
        // Suspends while the plan flow emits, and each plan updates the topics.
        planFlow.collect(TopicSubscriber.SUBSCRIBE_PLANS)
    }
}
