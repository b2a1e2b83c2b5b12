package com.syririx.scanner.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

/**
 * The list content of SendButtonLambda's mode 1 (a LazyColumn of at most 420 dp). Nothing builds mode 1, so which items
 * it lists from [state] and [input] is not known: it lists none.
 */
class StateUpdateLambda(private val state: State<*>, private val kind: Int, private val input: State<*>) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = Unit
}
