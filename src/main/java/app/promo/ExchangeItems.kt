package app.promo

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.FreeAccess

/** The free-access card over the exchanges (the report content's card for a Context and a FreeAccess). */
@Composable
fun FreeAccessBanner(context: Context, access: FreeAccess) = ReportContentLambda(context, 18, access)(Unit)

/** The exchanges' note and disclosure under the list (kind 16 of the screen composables). */
@Composable
fun ExchangeListFooter(list: ExchangeList) {
    ScreenComposables(16, list).invoke(null, currentComposer, 0)
}
