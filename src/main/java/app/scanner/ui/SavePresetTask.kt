package app.scanner.ui

import androidx.compose.runtime.MutableState
import com.syririx.scanner.data.local.RiskPreset
import app.alert.AlertContext

class SavePresetTask(
    private val viewModel: AlertContext,
    private val nameInput: MutableState<String?>,
    private val accountInput: MutableState<String?>,
    private val riskInput: MutableState<String?>,
    private val entryInput: MutableState<String?>,
    private val stopInput: MutableState<String?>,
) {
    suspend operator fun invoke() {
        val store = viewModel.localStore
        // Inputs are passed unchanged (a null as empty), and nothing is trimmed or validated here.
        store.savePreset(RiskPreset(nameInput.value.orEmpty(), accountInput.value.orEmpty(), riskInput.value.orEmpty(), entryInput.value.orEmpty(), stopInput.value.orEmpty()))
    }
}
