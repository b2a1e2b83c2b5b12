/*
 * Supplies the update dialog's slot content as a function of composer and changed, chosen by kind;
 * only kind 2 reads the update, passing it to DismissUpdateAction.
 */
package app.widgets

import L.w2_2
import P.q_2
import app.background.ComposableSingletons
import app.core.DismissUpdateAction
import app.coroutine.context.ComposableContent
import app.update.UpdateInfo

/** The update dialog's slots: kind 2 the "Later" button, 3 the title, 4 the text. */
class UpdateDialogContent(private val update: UpdateInfo, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every kind other than 2 and 3, not only 4, takes the else branch and draws
     * ComposableContent(4).
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        2 -> w2_2.j(DismissUpdateAction(update), null, false, null, null, null, ComposableSingletons.composable71, composer as q_2, 0, 510)
        3 -> ComposableContent(3).invoke(composer, changed)
        else -> ComposableContent(4).invoke(composer, changed)
    }
}
