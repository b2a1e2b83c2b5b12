package app.background

import android.content.Context
import app.promo.UiComponents
import com.syririx.scanner.data.model.NewsItem

/** A news row's click: opens the article. [kind] is the caller's action code (5 = news row). */
class MarkReadAction(private val context: Context, private val kind: Int, private val item: NewsItem) : () -> Unit {
    override fun invoke() = UiComponents.openUrl(context, item.link)
}
