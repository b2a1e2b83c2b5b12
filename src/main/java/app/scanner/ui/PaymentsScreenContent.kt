@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.scanner.ui

import app.background.Localizer
import app.widgets.Dimens
import app.components.ListContentLambda
import app.functions.ComposableFunction3
import app.functions.ScopeFunction1
import app.layout.Arrangements
import androidx.compose.foundation.layout.RowScope as ButtonScope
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

class PaymentsScreenContent(val selector: Int) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.selector) {
            0 -> {
                  val p1_ = p1 as ButtonScope
                  val number = p3 as Int
                  val composer = p2 as Composer
                  if ((number and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        TextKt.text("Explain the impact", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            1 -> {
                 val p1_ = p1 as ButtonScope
                 val composer = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("My payments", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            2 -> {
                 val p1_ = p1 as ButtonScope
                 val number = p3 as Int
                 val composer = p2 as Composer
                 if ((number and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("View my payments", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            3 -> {
                  val p1_ = p1 as ButtonScope
                  val number = p3 as Int
                  val composer = p2 as Composer
                  if ((number and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        TextKt.text("Copy amount", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            4 -> {
                val payments = p1 as PaymentList
                val composer = p2 as Composer
                if (payments.payments.isEmpty()) {
                    composer.startReplaceGroup(1977280862)
                    val e1 = AppColors.textSecondary
                    TextKt.text("No payments yet.", androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f), e1, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064)
                } else {
                    composer.startReplaceGroup(1953495213)
                }
                composer.end(false)
                val padding = FixedPaddingValues(16f, 16f, 16f, 16f)
                val changed = composer.changed(payments)
                var nextSlot = composer.nextSlot()
                // The list content is remembered and rebuilt only when the payment list changes
                if (changed || nextSlot === ComposerKt.ComposerEmpty) {
                    nextSlot = ListContentLambda(7, payments)
                    composer.updateRememberedValue(nextSlot)
                }
                LazyLists.lazyColumn(null, null, padding, false, null, null, null, false, nextSlot as ScopeFunction1, composer, 384, 251)
                return Unit
            }
            5 -> {
               val p1_ = p1 as ButtonScope
               val number = p3 as Int
               val composer = p2 as Composer
               if ((number and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     TextKt.text("Close", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
               }
               return Unit
            }
            6 -> {
               val p1_ = p1 as ButtonScope
               val number = p3 as Int
               val composer = p2 as Composer
               if ((number and 17) == 16 && composer.getSkipping()) {
                     composer.skipToGroupEnd()
               } else {
                     TextKt.text("Save", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
               }
               return Unit
            }
            7 -> {
               val p1_ = p1 as ButtonScope
               val p2_ = p2 as Composer
               val number = p3 as Int
               if ((number and 17) == 16 && p2_.getSkipping()) {
                     p2_.skipToGroupEnd()
               } else {
                     TextKt.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 6, 0, 131070)
               }
               return Unit
            }
            8 -> {
               val p1_ = p1 as ButtonScope
               val p2_ = p2 as Composer
               val number = p3 as Int
               if ((number and 17) == 16 && p2_.getSkipping()) {
                     p2_.skipToGroupEnd()
               } else {
                     TextKt.text("Delete holding", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 390, 0, 131066)
               }
               return Unit
            }
            9 -> {
                  val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                  val p2_ = p2 as Composer
                  val number = p3 as Int
                  if ((number and 17) == 16 && p2_.getSkipping()) {
                        p2_.skipToGroupEnd()
                  } else {
                        UiComponents.renderFieldRow("Profile", null, null, null, p2_, 6, 14)
                  }
                  return Unit
            }
            10 -> {
                   val p1_ = p1 as ButtonScope
                   val p2_ = p2 as Composer
                   val number = p3 as Int
                   if ((number and 17) == 16 && p2_.getSkipping()) {
                         p2_.skipToGroupEnd()
                   } else {
                         TextKt.text("Full terms of service", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 6, 0, 131070)
                   }
                   return Unit
            }
            11 -> {
                val scope = p1 as ColumnScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) == 16 && p2_.getSkipping()) {
                      p2_.skipToGroupEnd()
                } else {
                      // Emits a padded column layout node holding the title and the hint text
                      val modifier = androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f)
                      val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.columnArrangement, ComposeSettings.columnAlignment, p2_, 0)
                      val keyHash = p2_.compoundKeyHash
                      val localMap = p2_.currentCompositionLocalMap()
                      val materialized = ComposedModifiers.materialize(p2_, modifier)
                      val factory = UiNodeOps.nodeFactory
                      p2_.startReusableNode()
                      if (p2_.inserting) {
                            p2_.createNode(factory)
                      } else {
                            p2_.useNode()
                      }
                      Updater.set(p2_, UiNodeOps.setMeasurePolicy, measurePolicy)
                      Updater.set(p2_, UiNodeOps.setCompositionLocals, localMap)
                      val setKeyHash = UiNodeOps.setCompositeKeyHash
                      if (p2_.inserting || p2_.nextSlot() != keyHash) {
                            tq.s(keyHash, p2_, keyHash, setKeyHash)
                      }
                      Updater.set(p2_, UiNodeOps.setModifier, materialized)
                      val weight = FontWeights.emphasized
                      TextKt.text("✨ Complete your profile", null, AppColors.accent, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 196998, 0, 131034)
                      TextKt.text("Add your country, exchange and exchange UID for smooth VIP access and faster support.", null, AppColors.textSecondary, Dimens.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 3462, 0, 131058)
                      p2_.end(true)
                }
                return Unit
            }
            12 -> {
                 val p1_ = p1 as ButtonScope
                 val number = p3 as Int
                 val composer = p2 as Composer
                 if ((number and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text("Privacy policy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                 }
                 return Unit
            }
            13 -> {
                val p1_ = p1 as ButtonScope
                val composer = p2 as Composer
                val number = p3 as Int
                if ((number and 17) == 16 && composer.getSkipping()) {
                      composer.skipToGroupEnd()
                } else {
                      TextKt.text("I already have an account", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                }
                return Unit
            }
            14 -> {
                val p1_ = p1 as ButtonScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) xor 16 != 0 || !p2_.getSkipping()) {
                    TextKt.text(Localizer.localize("Close", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                } else {
                    p2_.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val p1_ = p1 as ButtonScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) == 16 && p2_.getSkipping()) {
                      p2_.skipToGroupEnd()
                } else {
                      TextKt.text(Localizer.localize("Log out", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                }
                return Unit
            }
            16 -> {
                val p1_ = p1 as ButtonScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) == 16 && p2_.getSkipping()) {
                      p2_.skipToGroupEnd()
                } else {
                      TextKt.text(Localizer.localize("Delete account", p2_), null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 384, 0, 131066)
                }
                return Unit
            }
            17 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) xor 16 != 0 || !p2_.getSkipping()) {
                     TextKt.text(Localizer.localize("Log out", p2_), null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 384, 0, 131066)
                 } else {
                     p2_.skipToGroupEnd()
                 }
                 return Unit
            }
            18 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) == 16 && p2_.getSkipping()) {
                       p2_.skipToGroupEnd()
                 } else {
                       TextKt.text(Localizer.localize("Cancel", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                 }
                 return Unit
            }
            19 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) == 16 && p2_.getSkipping()) {
                       p2_.skipToGroupEnd()
                 } else {
                       TextKt.text("+ Add another exchange", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 390, 0, 131066)
                 }
                 return Unit
            }
            20 -> {
                  val p1_ = p1 as ButtonScope
                  val number = p3 as Int
                  val composer = p2 as Composer
                  if ((number and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        TextKt.text("Later", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                  }
                  return Unit
            }
            21 -> {
                  val p1_ = p1 as ButtonScope
                  val p2_ = p2 as Composer
                  val number = p3 as Int
                  if ((number and 17) == 16 && p2_.getSkipping()) {
                        p2_.skipToGroupEnd()
                  } else {
                        TextKt.text("Delete my account permanently", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 390, 0, 131066)
                  }
                  return Unit
            }
            22 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) == 16 && p2_.getSkipping()) {
                       p2_.skipToGroupEnd()
                 } else {
                       TextKt.text("Send an email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 6, 0, 131070)
                 }
                 return Unit
            }
            23 -> {
                 val p1_ = p1 as ButtonScope
                 val number = p3 as Int
                 val composer = p2 as Composer
                 if ((number and 17) == 16 && composer.getSkipping()) {
                       composer.skipToGroupEnd()
                 } else {
                       TextKt.text(Localizer.localize("💬 Contact support: t.me/ExampleHelpDesk", composer), null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                 }
                 return Unit
            }
            24 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) xor 16 != 0 || !p2_.getSkipping()) {
                     TextKt.text(Localizer.localize("Copy code", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                 } else {
                     p2_.skipToGroupEnd()
                 }
                 return Unit
            }
            25 -> {
                val p1_ = p1 as ButtonScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) xor 16 != 0 || !p2_.getSkipping()) {
                    TextKt.text(Localizer.localize("Share invite", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                } else {
                    p2_.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                 val p1_ = p1 as ButtonScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) == 16 && p2_.getSkipping()) {
                       p2_.skipToGroupEnd()
                 } else {
                       TextKt.text(Localizer.localize("Send coins", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                 }
                 return Unit
            }
            27 -> {
                 val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                 val p2_ = p2 as Composer
                 val number = p3 as Int
                 if ((number and 17) xor 16 != 0 || !p2_.getSkipping()) {
                     Dimens.headerItem(null, false, p2_, 0, 3)
                 } else {
                     p2_.skipToGroupEnd()
                 }
                 return Unit
            }
            28 -> {
                  val p1_ = p1 as ButtonScope
                  val number = p3 as Int
                  val composer = p2 as Composer
                  if ((number and 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd()
                  } else {
                        TextKt.text(Localizer.localize("Convert", composer), null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                  }
                  return Unit
            }
            else -> {
                val p1_ = p1 as ButtonScope
                val p2_ = p2 as Composer
                val number = p3 as Int
                if ((number and 17) == 16 && p2_.getSkipping()) {
                      p2_.skipToGroupEnd()
                } else {
                      TextKt.text(Localizer.localize("Cancel", p2_), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2_, 0, 0, 131070)
                }
                return Unit
            }
        }
    }
}
