/*
 * Supplies composable content through one three-argument function object whose selector, fixed at
 * construction, chooses what each call draws. Most branches cast the arguments to a RowScope, a
 * Composer and an Int of changed flags, then either skip the group or draw one text label. Some of
 * those labels go through Localizer, and some are tinted with the accent or danger color. Selector
 * 4 instead takes a PaymentList and shows it in a lazy column, and selector 11 builds a column
 * node holding two texts. Selectors 9 and 27 take a lazy item scope. Every branch returns Unit,
 * and an argument of the wrong type fails its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.scanner.ui

import app.background.Localizer
import app.widgets.Dimens
import app.components.ListContentLambda
import app.layout.Arrangements
import androidx.compose.foundation.layout.RowScope
import app.layout.ColumnLayout
import androidx.compose.foundation.layout.ColumnScope
import v.Y_2 as FixedPaddingValues
import app.lazy.LazyLists
import app.material.TextKt
import app.node.UiNodeOps
import app.promo.UiComponents
import androidx.compose.runtime.Composer
import app.runtime.ComposerKt
import app.runtime.Updater
import app.text.FontWeights
import app.theme.AppColors
import app.ui.ComposeSettings
import app.ui.ComposedModifiers
import androidx.compose.ui.Modifier
import com.syririx.scanner.data.model.PaymentList
import com.google.android.gms.internal.ads.tq
import runtime.currentCompositionLocalMap
import runtime.end
import runtime.getSkipping
import runtime.nextSlot

/**
 * The selector is a val, so one instance always renders the same piece on every invoke; each
 * distinct piece needs its own instance.
 */
class PaymentsScreenContent(val selector: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Selectors 0 to 28 are matched explicitly; any other value, negatives included, falls to
        // the else branch.
        return when (this.selector) {
            0 -> {
                  val scope = p1 as RowScope
                  // The casts run before the skip check, so an argument of the wrong type throws
                  // even when the group would have been skipped.
                  val changed = p3 as Int
                  val composer = p2 as Composer
                  // Skip rule shared by most branches: with changed = 16, 16 and 17 gives 16, so
                  // the group is skipped when the composer allows it; with changed = 17 or 0 the
                  // result is 17 or 0, and the label is drawn.
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        // Skipping leaves the previously composed content of this group in place
                        // without calling the text function again.
                        composer.skipToGroupEnd()
                  } else {
                        // The literal text is passed straight through, unlike selectors 14 to 18,
                        // 23 to 26, 28 and the else branch, which localize theirs.
                        TextKt.text("Explain the impact", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            1 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("My payments", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            2 -> {
                 val scope = p1 as RowScope
                 val changed = p3 as Int
                 val composer = p2 as Composer
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("View my payments", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            3 -> {
                  val scope = p1 as RowScope
                  val changed = p3 as Int
                  val composer = p2 as Composer
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        TextKt.text("Copy amount", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            4 -> {
                // This branch reads no changed flags from the third argument and has no skip
                // check, so it runs in full each time it is invoked.
                val payments = p1 as PaymentList
                val composer = p2 as Composer
                // Each outcome opens a replace group with its own key, and the single end call
                // after the if closes whichever group was opened.
                if (payments.payments.isEmpty()) {
                    composer.startReplaceGroup(1977280862)
                    val textColor = AppColors.textSecondary
                    // The message is shown only for an empty list; the lazy column below is still
                    // emitted in both cases.
                    TextKt.text("No payments yet.", androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064)
                } else {
                    composer.startReplaceGroup(1953495213)
                }
                composer.end(false)
                // Sixteen on all four sides; this value is built anew on every pass and is not
                // remembered.
                val padding = FixedPaddingValues(16f, 16f, 16f, 16f)
                // True when payments differs from the value recorded on the previous pass, for
                // example when a new PaymentList arrives.
                val changed = composer.changed(payments)
                var nextSlot = composer.nextSlot()
                // The list content is remembered and rebuilt only when the payment list changes
                if (changed || nextSlot === ComposerKt.ComposerEmpty) {
                    // On the first pass the slot holds ComposerEmpty, so a lambda is always
                    // created before lazyColumn first reads it.
                    nextSlot = ListContentLambda(7, payments)
                    composer.updateRememberedValue(nextSlot)
                }
                // The cast to a one-argument function relies on the slot holding the
                // ListContentLambda stored above.
                LazyLists.lazyColumn(null, null, padding, false, null, null, null, false, nextSlot as (Any?) -> Any?, composer, 384, 251)
                return Unit
            }
            5 -> {
               val scope = p1 as RowScope
               val changed = p3 as Int
               val composer = p2 as Composer
               if ((changed and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     TextKt.text("Close", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
               }
               return Unit
            }
            6 -> {
               val scope = p1 as RowScope
               val changed = p3 as Int
               val composer = p2 as Composer
               if ((changed and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     // Save is tinted with the accent color; apart from the color and the flag
                     // values, its arguments match the plain labels.
                     TextKt.text("Save", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
               }
               return Unit
            }
            7 -> {
               val scope = p1 as RowScope
               val composer = p2 as Composer
               val changed = p3 as Int
               if ((changed and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     // Plain, unlocalized Cancel; selector 18 and the else branch draw the same
                     // word through Localizer.
                     TextKt.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
               }
               return Unit
            }
            8 -> {
               val scope = p1 as RowScope
               val composer = p2 as Composer
               val changed = p3 as Int
               if ((changed and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     // Drawn in the danger color, as are the labels of selectors 16, 17 and 21.
                     TextKt.text("Delete holding", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
               }
               return Unit
            }
            9 -> {
                  // This branch casts to LazyItemScope rather than RowScope, so it has to be
                  // passed as lazy list item content.
                  val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                  val composer = p2 as Composer
                  val changed = p3 as Int
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        // Draws a field row titled Profile instead of a plain text label.
                        UiComponents.renderFieldRow("Profile", null, null, null, composer, 6, 14)
                  }
                  return Unit
            }
            10 -> {
                   val scope = p1 as RowScope
                   val composer = p2 as Composer
                   val changed = p3 as Int
                   if ((changed and 17) == 16 && composer.getSkipping()) {
                         composer.skipToGroupEnd()
                   } else {
                         TextKt.text("Full terms of service", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                   }
                   return Unit
            }
            11 -> {
                // Casts to ColumnScope, so this selector cannot serve as row content.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      // Emits a padded column layout node holding the title and the hint text
                      val modifier = androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f)
                      // The measure policy is built from the column arrangement and alignment
                      // settings and is applied to the node further down.
                      val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.columnArrangement, ComposeSettings.columnAlignment, composer, 0)
                      // The key hash, the composition locals and the materialized modifier are
                      // read before the node starts, and all three are set on it once it exists.
                      val keyHash = composer.compoundKeyHash
                      val localMap = composer.currentCompositionLocalMap()
                      val materialized = ComposedModifiers.materialize(composer, modifier)
                      val factory = UiNodeOps.nodeFactory
                      // Node steps keep this order: start the reusable node, create it when
                      // inserting or reuse the existing one, apply the setters, emit the children,
                      // and end the node.
                      composer.startReusableNode()
                      if (composer.inserting) {
                            composer.createNode(factory)
                      } else {
                            composer.useNode()
                      }
                      // Each Updater.set hands its value to the matching node setter, and these
                      // calls only work after the node has been created or reused.
                      Updater.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy)
                      Updater.set(composer, UiNodeOps.setCompositionLocals, localMap)
                      val setKeyHash = UiNodeOps.setCompositeKeyHash
                      // The key hash is handed on only for a newly inserted node or when the next
                      // slot holds a different hash, so an unchanged hash causes no write.
                      if (composer.inserting || composer.nextSlot() != keyHash) {
                            tq.s(keyHash, composer, keyHash, setKeyHash)
                      }
                      Updater.set(composer, UiNodeOps.setModifier, materialized)
                      val weight = FontWeights.emphasized
                      // The title uses the accent color with the emphasized font weight and is
                      // emitted before the hint.
                      TextKt.text("✨ Complete your profile", null, AppColors.accent, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                      // The hint uses the secondary text color at 13 sp.
                      TextKt.text("Add your country, exchange and exchange UID for smooth VIP access and faster support.", null, AppColors.textSecondary, Dimens.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                      // Closes the node opened by startReusableNode, so both texts above become
                      // its children.
                      composer.end(true)
                }
                return Unit
            }
            12 -> {
                 val scope = p1 as RowScope
                 val changed = p3 as Int
                 val composer = p2 as Composer
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("Privacy policy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      TextKt.text("I already have an account", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                }
                return Unit
            }
            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This is the same skip rule written inverted: the label is drawn when the masked
                // flags differ from 16 or the composer cannot skip. For example, changed = 17
                // gives 17 xor 16 = 1, which is not zero, so the label is drawn.
                if ((changed and 17) xor 16 != 0 || !composer.getSkipping()) {
                    // The text goes through Localizer together with the composer, so what is shown
                    // can differ from the literal key passed in.
                    TextKt.text(Localizer.localize("Close", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      // Localized Log out in the default color, checked with the direct form of
                      // the skip rule.
                      TextKt.text(Localizer.localize("Log out", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      // Localized and in the danger color, with flag values that differ from the
                      // unlocalized colored labels.
                      TextKt.text(Localizer.localize("Delete account", composer), null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            17 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) xor 16 != 0 || !composer.getSkipping()) {
                     // Same Log out key as selector 15, but drawn in the danger color and checked
                     // with the inverted skip rule.
                     TextKt.text(Localizer.localize("Log out", composer), null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                 } else {
                     composer.skipToGroupEnd()
                 }
                 return Unit
            }
            18 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       // Localized Cancel; the else branch draws exactly the same label.
                       TextKt.text(Localizer.localize("Cancel", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                 }
                 return Unit
            }
            19 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       // Accent-colored action label passed without localization.
                       TextKt.text("+ Add another exchange", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                 }
                 return Unit
            }
            20 -> {
                  val scope = p1 as RowScope
                  val changed = p3 as Int
                  val composer = p2 as Composer
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        // Plain unlocalized label in the default color.
                        TextKt.text("Later", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            21 -> {
                  val scope = p1 as RowScope
                  val composer = p2 as Composer
                  val changed = p3 as Int
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        // Drawn in the danger color and not localized, unlike the localized Delete
                        // account label of selector 16.
                        TextKt.text("Delete my account permanently", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                  }
                  return Unit
            }
            22 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("Send an email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            23 -> {
                 val scope = p1 as RowScope
                 val changed = p3 as Int
                 val composer = p2 as Composer
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       // The whole support line, contact handle included, is localized as one
                       // string.
                       TextKt.text(Localizer.localize("💬 Contact support: t.me/ExampleHelpDesk", composer), null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                 }
                 return Unit
            }
            24 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) xor 16 != 0 || !composer.getSkipping()) {
                     // Uses the inverted skip rule, so it draws whenever the masked flags are not
                     // 16 or the composer cannot skip.
                     TextKt.text(Localizer.localize("Copy code", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                 } else {
                     composer.skipToGroupEnd()
                 }
                 return Unit
            }
            25 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) xor 16 != 0 || !composer.getSkipping()) {
                    // Localized, in the default color, and guarded by the inverted skip check.
                    TextKt.text(Localizer.localize("Share invite", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                 val scope = p1 as RowScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       // Localized label in the default color with the direct skip check.
                       TextKt.text(Localizer.localize("Send coins", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                 }
                 return Unit
            }
            27 -> {
                 // This is the second branch that takes a lazy item scope, so it must be passed as
                 // lazy list item content.
                 val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                 val composer = p2 as Composer
                 val changed = p3 as Int
                 if ((changed and 17) xor 16 != 0 || !composer.getSkipping()) {
                     // Draws Dimens.headerItem with a null first argument and false second
                     // argument rather than a text label.
                     Dimens.headerItem(null, false, composer, 0, 3)
                 } else {
                     composer.skipToGroupEnd()
                 }
                 return Unit
            }
            28 -> {
                  val scope = p1 as RowScope
                  val changed = p3 as Int
                  val composer = p2 as Composer
                  if ((changed and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        // Localized and tinted with the accent color.
                        TextKt.text(Localizer.localize("Convert", composer), null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                  }
                  return Unit
            }
            else -> {
                // Reached for any selector not listed above, so an out-of-range value shows Cancel
                // instead of failing.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      TextKt.text(Localizer.localize("Cancel", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
        }
    }
}
