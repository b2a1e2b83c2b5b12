package app.promo

import android.content.Context
import android.content.Intent
import com.syririx.scanner.data.model.PairReport

/** Click actions by [kind]: 2 shares a pair report's text, any other kind (17) hands [second] to the delete callback [first]. */
class ComposeLambda(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> {
                val context = first as Context
                val report = second as PairReport
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, report.text)
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> (first as (Any?) -> Unit)(second)
        }
    }
}
