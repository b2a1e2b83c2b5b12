/*
 * Renders two parts of a feedback prompt, chosen by variant when invoked as a composable with a
 * Composer and changed-flags. Variant 0 draws a text button, and any other variant draws a column
 * holding a localized message and a clickable accent-coloured label. Both branches build their
 * click handler as a RefreshAction carrying the shared promptStep state, store, context and scope.
 * Each branch caches that handler in the composition's remembered slot so that recompositions
 * reuse it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.background

import app.alert.AlertContext
import android.content.Context
import foundation.ClickableKt
import com.google.android.gms.internal.ads.ComposeOutlines
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnKt
import material.Components
import material.TextKt
import androidx.compose.runtime.Composer
import runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import app.theme.AppColors
import androidx.compose.ui.Alignment
import ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import uinode.ComposeUiNode
import units.Dimens
import functions.ComposeFunction
import runtime.end

/**
 * variant only picks the branch in invoke; the action index handed to RefreshAction is the literal
 * 0 or 1 written in each branch.
 */
class FeedbackContent(
  val variant: Int,
  val promptStep: MutableIntState,
  val store: AlertContext,
  val context: Context,
  val scope: CoroutineScope,
) : ComposeFunction {
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    when (this.variant) {
      0 -> {
        val composer = p1 as Composer
        // Low two bits equal to 2 mean no argument changed and recomposition is not forced, so
        // when the composer allows skipping the whole group is left as it was.
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The click action is remembered until scope, store or context change
          val invalid = composer.changed(this.scope) or composer.changed(this.store) or composer.changed(this.context)
          var onClick = composer.rememberedValue()
          // Composer.Empty marks a slot never written, so the first composition always creates the
          // action even when nothing reports a change.
          if (invalid || onClick === Composer.Empty) {
            onClick = RefreshAction(0, this.promptStep, this.store, this.context, this.scope)
            composer.updateRememberedValue(onClick)
          }
          // composable61 supplies the button's inner content; the nulls and false keep the
          // remaining button parameters at their defaults.
          Components.TextButton(
              onClick as () -> Unit,
              null,
              false,
              null,
              null,
              null,
              ComposableSingletons.composable61,
              composer,
              805306368,
              510,
          )
        }
      }
      else -> {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Column layout node
          val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          // The key hash and locals are read before the node starts, so they describe this call
          // site rather than the child being created.
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val modifier = Modifier
          val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
          val factory = ComposeUiNode.Constructor
          // Opens a layout node that must be closed by the end(true) call at the end of this
          // branch; an inserting composer creates a fresh node and otherwise the existing one is
          // reused.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposerKt.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
          ComposerKt.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The hash is written only on insert or when the remembered hash differs, which avoids
          // rewriting the node on every recomposition.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
          }
          ComposerKt.set(composer, ComposeUiNode.SetModifier, materialized)
          TextKt.Text(
              Localizer.localize(
                  "Tell us what we can do better \u2014 our team reads every message and improves Lumo every week.",
                  composer,
              ),
              null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
          )
          val label = ComposableHelper.spacedLabel(modifier, 8, composer, "Rate on Google Play", composer)
          val color = AppColors.accent
          val fontSize = Dimens.sp(13)
          // Same three keys as the button branch, but checked against this branch's own remembered
          // slot, so the label gets its own action, RefreshAction with index 1.
          val invalid = composer.changed(this.scope) or composer.changed(this.store) or composer.changed(this.context)
          var onClick = composer.rememberedValue()
          if (invalid || onClick === Composer.Empty) {
            val action = RefreshAction(1, this.promptStep, this.store, this.context, this.scope)
            composer.updateRememberedValue(action)
            onClick = action
          }
          TextKt.Text(
              label,
              ClickableKt.clickable(modifier, false, null, onClick as () -> Unit, 7),
              color,
              fontSize,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056,
          )
          // Closes the column node opened by startReusableNode; leaving it open would nest later
          // siblings inside the column.
          composer.end(true)
        }
      }
    }
    // Both composable branches return Unit.
    return Unit
  }
}
