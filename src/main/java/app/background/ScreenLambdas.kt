/*
 * Dispatches on variant to one of many small bodies kept in a single class, each reading its one
 * captured value from content. Most variants are composable bodies invoked with a Composer and
 * changed-flags: some draw text, an icon or a snackbar host directly, one builds column and row
 * layout nodes by hand, and others forward to a screen composable. Variants 3 and 4 instead find
 * the next delimiter in a CharSequence from a start index and return its position and length. The
 * last branch is a fold step over coroutine context elements that counts matches against a
 * SafeCollector's context and throws when an emission comes from a different coroutine.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.background

import foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import layout.PaddingKt
import layout.SizeKt
import com.syririx.scanner.data.local.Holding
import com.syririx.scanner.data.model.ActivityEvent
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.ExchangeUid
import com.google.android.gms.internal.ads.ComposeOutlines
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import font.FontWeights
import icons.AppIcons
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnKt
import layout.RowKt
import layout.SpacerKt
import material.Components
import androidx.compose.material3.SnackbarHostState
import material.IconKt
import material.TextKt
import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import runtime.ComposerKt
import screens.AiScreens
import screens.ContinueButtons
import app.scanner.ui.JournalListState
import app.scanner.ui.JournalScreens
import app.scanner.ui.NavigationAction
import app.scanner.ui.RewardsScreens
import app.scanner.ui.ScannerScreens
import app.task.StringConcat
import app.theme.AppColors
import androidx.compose.ui.Alignment
import ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import uinode.ComposeUiNode
import widgets.ScoreWidgets
import runtime.end

/**
 * content holds a value of a different type for each variant, and every branch casts it unchecked,
 * so a mismatched pair fails with ClassCastException on invoke.
 */
class ScreenLambdas(
  val variant: Int,
  val content: Any?,
) : functions.ComposeFunction {
  /**
   * Takes the arguments in the other order and ignores the middle Int, so ScreenLambdas(x, 0, 4)
   * equals ScreenLambdas(4, x).
   */
  public constructor(content: Any?, unused: Int, variant: Int) : this(variant, content)

  public override fun invoke(p1: Any?, p2: Any?): Any? {
    when (this.variant) {
      0 -> {
        val hostState = this.content as SnackbarHostState
        val composer = p1 as Composer
        // Skips the group only when the low flag bits say nothing changed and the composer permits
        // skipping; otherwise the host is emitted.
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Components.Host(hostState, null, null, composer, 6)
        }
      }
      1 -> {
        val header = this.content as DetailHeaderState
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          IconKt.Icon(header.icon, Localizer.localize(header.label, composer), null, 0L, composer, 0, 12)
        }
      }
      2 -> {
        val customContent = this.content as Function2<Any?, Any?, Any?>?
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The two branches use different replace-group keys, so switching between custom content
          // and the default icon replaces the slot contents instead of mixing them.
          if (customContent != null) {
            composer.startReplaceGroup(-848098374)
            customContent.invoke(composer, 0)
          } else {
            composer.startReplaceGroup(-848097834)
            IconKt.Icon(AppIcons.defaultIcon(), null, null, 0L, composer, 48, 12)
          }
          // Closes whichever replace group was opened above.
          composer.end(false)
        }
      }
      3 -> {
        // Next delimiter char at or after the start index, as (index, length)
        val chars = this.content as CharArray
        // Matching is case-sensitive and the returned length is always 1; for "a,b;c" with
        // delimiters ',' and ';' and start 2, the result is (3, 1).
        val index = (p1 as CharSequence).indexOfAny(chars, p2 as Int, false)
        return if (index < 0) null else Pair(index, 1)
      }
      4 -> {
        // Next delimiter string at or after the start index, as (index, length)
        val strings = this.content as List<String>
        val sequence = p1 as CharSequence
        var startIndex = p2 as Int
        val match: Pair<Int, String>?
        if (strings.size == 1) {
          val string = strings.single()
          val index = sequence.indexOf(string, startIndex, false)
          match = if (index >= 0) Pair(index, string) else null
        } else {
          startIndex = startIndex.coerceAtLeast(0)
          var found: Pair<Int, String>? = null
          // The range includes sequence.length, where only an empty delimiter can match, with
          // length 0.
          for (index in startIndex..sequence.length) {
            // At each index the first delimiter in list order wins, not the longest: with ["ab",
            // "abc"] on "xabc" from 0 the match is "ab" at 1, giving (1, 2).
            val string = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
            if (string != null) {
              found = Pair(index, string)
              break
            }
          }
          match = found
        }
        // Drops the matched text and keeps only its length, the same (index, length) shape variant
        // 3 returns; no match yields null.
        return match?.let { Pair(it.first, it.second.length) }
      }
      5 -> {
        // This branch and the other forwarding variants ignore p2 and pass 1 through
        // updateChangedFlags, which sets the force bit so the callee always recomposes.
        AiScreens.showAiAnalysis(
            this.content as ChartAiResult,
            p1 as Composer,
            ComposerKt.updateChangedFlags(1),
        )
      }
      6 -> {
        ContinueButtons.ContinueButton(
            this.content as Modifier,
            p1 as Composer,
            ComposerKt.updateChangedFlags(1),
        )
      }
      7 -> {
        val detail = this.content as Detail
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Column layout node
          val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash
          val columnLocals = composer.currentCompositionLocalMap
          val modifier = Modifier
          val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier)
          val columnFactory = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(columnFactory)
          } else {
            composer.useNode()
          }
          ComposerKt.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
          ComposerKt.set(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
          val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
          }
          ComposerKt.set(composer, ComposeUiNode.SetModifier, columnModifier)
          composer.startReplaceGroup(-1123932183)
          // Timeframes are drawn in this fixed order, whether or not the detail has an entry for
          // each.
          for (tf in listOf("15m", "1h", "4h", "1d")) {
            // A null mtf map behaves like a missing key and leads to the placeholder row.
            val tfResult = detail.mtf?.get(tf)
            // One row per timeframe
            val rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 6, 1)
            // Rows run the same node protocol as the column: start a reusable node, create or
            // reuse it, set the policy, locals, key hash and modifier, then close it with
            // end(true).
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(rowFactory)
            } else {
              composer.useNode()
            }
            ComposerKt.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            ComposerKt.set(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
            val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
              ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
            }
            ComposerKt.set(composer, ComposeUiNode.SetModifier, materializedRow)
            // The fixed 48 width keeps the labels of all four rows aligned in one column.
            TextKt.Text(
                tf.uppercase(),
                SizeKt.width(modifier, 48),
                0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                196656, 0, 131036,
            )
            if (tfResult != null) {
              // The two outcomes use distinct replace-group keys so a timeframe gaining or losing
              // a result swaps the row contents cleanly.
              composer.startReplaceGroup(-1707837835)
              ScoreWidgets.RatingBar(tfResult.score, 0.0f, composer, 0)
              SpacerKt.Spacer(composer, SizeKt.width(modifier, 8))
              val label = tfResult.label
              val color = AppColors.accent
              if (!(1.0f > 0.0)) {
                val message = ComposableHelper.concat("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
              }
              // With fill set, the label takes all width left after the bar and spacer, which
              // pushes the score text to the row's end.
              TextKt.Text(
                  label,
                  LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                  color,
                  0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131064,
              )
              TextKt.Text(
                  tfResult.score.toString(),
                  null, 0L, 0L, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                  196608, 0, 131038,
              )
              composer.end(false)
            } else {
              // The placeholder dots stand in for a timeframe with no result.
              composer.startReplaceGroup(-1707482513)
              TextKt.Text(
                  "\u2022\u2022\u2022",
                  null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                  390, 0, 131066,
              )
              composer.end(false)
            }
            // Closes this timeframe's row node before the next iteration opens another.
            composer.end(true)
          }
          // Closes the replace group opened before the loop, then the column node.
          composer.end(false)
          composer.end(true)
        }
      }
      8 -> {
        val nav = this.content as NavController
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val color = AppColors.link
          // The remembered navigation action is rebuilt only when the NavController instance
          // changes.
          val invalid = composer.changed(nav)
          var onClick = composer.rememberedValue()
          if (invalid || onClick === Composer.Empty) {
            onClick = NavigationAction(nav, 7)
            composer.updateRememberedValue(onClick)
          }
          TextKt.Text(
              "All",
              PaddingKt.padding(
                  ClickableKt.clickable(Modifier, false, null, onClick as () -> Unit, 7),
                  6,
              ),
              color,
              0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131064,
          )
        }
      }
      9 -> {
        ScannerScreens.ActivityEventRow(
            this.content as ActivityEvent,
            p1 as Composer,
            ComposerKt.updateChangedFlags(1),
        )
      }
      10 -> {
        JournalScreens.overviewSection(
            this.content as JournalListState,
            p1 as Composer,
            ComposerKt.updateChangedFlags(1),
        )
      }
      11 -> {
        val calendarEvent = this.content as CalendarEvent
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          TextKt.Text(
              StringConcat.concat(calendarEvent.currency, " \u00b7 ", calendarEvent.title),
              null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
          )
        }
      }
      12 -> {
        // A null holding means nothing exists yet, so the text offers adding instead of editing.
        val holding = this.content as Holding?
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          TextKt.Text(
              if (holding == null) "Add holding" else "Edit holding",
              null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
          )
        }
      }
      13 -> {
        val exchangeUid = this.content as ExchangeUid
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val exchangeName: String = exchangeUid.name
          // A blank name falls back to generic wording: a name of "  " gives "UID on this
          // exchange".
          val exchangeLabel = if (exchangeName.isBlank()) "this exchange" else exchangeName
          TextKt.Text(
              "UID on " + exchangeLabel,
              null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
          )
        }
      }
      14 -> {
        RewardsScreens.coinsSummary(
            this.content as CoinsSummary,
            p1 as Composer,
            ComposerKt.updateChangedFlags(1),
        )
      }
      15 -> {
        // Unlike the other forwarding variants, this one passes 7 to updateChangedFlags.
        AppColors.AppTheme(
            this.content as ComposableLambda,
            p1 as Composer,
            ComposerKt.updateChangedFlags(7),
        )
      }
      else -> {
        // Counts context elements and checks that emissions come from the collecting coroutine
        var result = p1 as Int
        // p1 is the count so far and p2 the next element of the emitter's context; the step
        // returns the new count.
        val collector = this.content as SafeCollector<*>
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val existing = collector.collectContext[key]
        // The Job element gets special handling because emissions from nested scope coroutines of
        // the collector are allowed.
        if (key === Job.Key) {
          val collectJob = existing as Job?
          var emitterJob: Job? = element as Job
          // Climbs from the emitter's job through ScopeCoroutine parents until reaching the
          // collector's job or a job that is not a ScopeCoroutine; a missing parent handle ends
          // the walk with null.
          while (true) {
            if (emitterJob == null) {
              emitterJob = null
              break
            } else if (emitterJob === collectJob || emitterJob !is ScopeCoroutine<*>) {
              break
            } else {
              val handle = JobSupport.parentHandleUpdater.get(emitterJob) as ChildHandle?
              if (handle != null) {
                emitterJob = handle.parent
              } else {
                emitterJob = null
                break
              }
            }
          }
          // Any other end of the walk means the value was emitted from a coroutine outside the
          // collector's scope, so the call throws instead of counting.
          if (emitterJob !== collectJob) {
            throw IllegalStateException(
               buildString {
                  append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ")
                  append(emitterJob)
                  append(", expected child of ")
                  append(collectJob)
                  append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
               }.toString(),
            )
          }
          // A Job element is counted only when the collector's context has a job of its own.
          if (collectJob != null) {
            result++
          }
        } else {
          if (element !== existing) {
            // Any element that is not the same instance as the collector's one for that key drives
            // the count to Int.MIN_VALUE, and a few later increments leave it far below any real
            // count.
            result = Int.MIN_VALUE
          } else {
            result++
          }
        }
        return result
      }
    }
    // Every composable variant returns Unit; only 3, 4 and the fold branch return a value of their
    // own.
    return Unit
  }
}
