/*
 * Feeds pointer input from pointerScope through collectWith to a kind 0 ProgressFloatLambda built
 * over progressState and a PointerArea.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import input.PointerArea
import input.collectWith

suspend fun collectProgress(pointerScope: PointerInputScope, progressState: MutableState<Float>) { val onProgress = ProgressFloatLambda(PointerArea(pointerScope), progressState, 0); pointerScope.collectWith(onProgress) }
