/*
 * Supplies the composable bodies for one navigation host entry and four lazy lists, and picks the
 * body by kind when invoked through the four-argument function type. Kind 0 shows a back stack
 * entry inside a saveable-state wrapper. Kinds 1 to 3, and any other kind, draw the row at a given
 * index of items, reading the composer and the changed-bit mask from the call. holder and source
 * carry each kind's state: a Boolean state and a list of entries for kind 0, a callback and
 * mutable states for option and selection rows, the signed-in user for chat bubbles, and a story
 * list and nav controller for story rows. Each list kind first decides from the mask whether it
 * may skip; otherwise it opens a replaceable group, remembers its click action in the composer
 * slots and closes the group.
 */
package app.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ItemAction
import app.entries.ChatLabelKey
import app.layout.Column
import app.layout.Row
import app.material.Text
import app.material.themeColors
import app.runtime.rememberComposableLambda
import app.modifiers.ClickModifierFactory
import app.options.OptionAction
import app.scanner.ui.symbolFor as symbolOf
import app.scanner.ui.EmptyAction
import app.scanner.ui.StoryListRow
import app.scanner.ui.SelectAction
import app.scanner.ui.primaryColor as highlightColor
import app.scanner.ui.hashtagPattern as highlightPattern
import app.scanner.ui.gradientColors as nameColors
import app.theme.AppColors
import app.transitions.EntryContent
import ui.composed
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.StoryList
import com.syririx.scanner.data.model.User
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Item content for the navigation host and for the option, chat message,
 * selection and story lists, chosen by [kind].
 */
class ChatListContent(
    val kind: Int,
    val items: Any?,
    val holder: Any?,
    val source: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Takes the same four values in another order and passes them on. A call with (list, src,
     * state, 1) builds kind 1 with items = list, holder = state and source = src; holder must be a
     * MutableState here.
     */
    constructor(list: List<*>, source: Any?, holder: MutableState<*>, kind: Int) : this(kind, list, holder, source)

    /**
     * For kind 0, p1 to p4 are the animated content scope, the back stack entry, the composer and
     * a number. For every other kind they are the lazy item scope, the row index, the composer and
     * the changed-bit mask. Every branch returns Unit, and an argument of the wrong type fails at
     * its first cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                var route = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // When holder's Boolean is false, the entry is replaced by the last element of
                // source's list that equals it. An entry no longer in that list becomes null, and
                // nothing is drawn. When the Boolean is true, p2 is used as given.
                if (!((holder as MutableState<*>).value as Boolean)) {
                    val values = source as State<*>
                    route = (values.value as List<*>).lastOrNull { route == it } as NavBackStackEntry?
                }
                if (route != null) {
                    // ChatLabelKey gets the entry, the SaveableStateHolder held in items, and a
                    // lambda wrapped by rememberComposableLambda that draws EntryContent for this
                    // entry and scope.
                    ChatLabelKey(
                        route,
                        items as SaveableStateHolder,
                        rememberComposableLambda(-1263531443, true, EntryContent(route, 4, scope), composer),
                        composer,
                        384,
                    )
                }
                return Unit
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val mask = (p4 as Number).toInt()
                val onSelect = source as Function1<*, *>
                // If the caller left bits 0x6 of the mask clear, the composer is asked whether the
                // scope changed and the answer is stored there: 0x4 for changed, 0x2 for
                // unchanged. Bits the caller already set are kept.
                val masked =
                    if ((mask and 0x6) == 0) {
                        mask or
                            if (composer.changed(scope)) 0x4 else 0x2
                    } else {
                        mask
                    }
                // Skip when neither the scope nor the index changed.
                val checked =
                    if ((mask and 0x30) == 0) {
                        // The index is handled the same way in bits 0x30: 0x20 when it changed,
                        // 0x10 when it did not.
                        masked or
                            if (composer.changed(index)) 0x20 else 0x10
                    } else {
                        masked
                    }
                // Skipping needs bits 0x2, 0x10 and 0x80 set, bit 0x1 clear, and a skipping
                // composer. A mask of 0x80 with both values unchanged becomes 0x92 and skips. If
                // only the index changed, the mask becomes 0xA2; 0xA2 and 0x93 is 0x82, so the row
                // is drawn again.
                if ((checked and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each option is a Pair of two Strings. first is the label drawn through
                    // symbolOf; second is the reply text, which is shown and also passed to
                    // OptionAction. An index past the end of items throws.
                    val choice = (items as ArrayList<*>)[index] as Pair<*, *>
                    // Everything drawn for the row sits in this replaceable group, and the end
                    // call after the Row must stay paired with it.
                    composer.startReplaceableGroup(1492428834)
                    val label = choice.first as String
                    val reply = choice.second as String
                    val pickModifier = Modifier.fillMaxWidth()
                    // The click action is rebuilt only when onSelect or reply changed, or when the
                    // slot is still empty; otherwise the remembered OptionAction is reused. The
                    // label is not part of this check.
                    val pick =
                        composer.changed(onSelect) or composer.changed(reply)
                    var onClick =
                        composer.rememberedValue()
                    if (pick || onClick === Composer.Empty) {
                        onClick = OptionAction(onSelect, reply, holder as MutableState<*>, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The whole full-width row is the click target, and the 10 dp vertical padding
                    // lies inside it because padding follows clickable.
                    @Suppress("UNCHECKED_CAST")
                    Row(
                        pickModifier.clickable(onClick = onClick as () -> Unit).padding(vertical = 10.dp),
                        Arrangement.Start,
                        Alignment.CenterVertically,
                        composer,
                        48,
                    ) {
                        // The mapped label is drawn at 20 sp, then a 12 dp gap, then the reply in
                        // the default text style.
                        Text(
                            symbolOf(label),
                            null,
                            0L,
                            20.sp,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3072,
                            0,
                            131062,
                        )
                        Spacer(Modifier.width(12.dp))
                        Text(
                            reply,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                    }
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val mask = (p4 as Number).toInt()
                val masked =
                    if ((mask and 0x6) == 0) {
                        mask or
                            if (composer.changed(scope)) 0x4 else 0x2
                    } else {
                        mask
                    }
                val checked =
                    if ((mask and 0x30) == 0) {
                        masked or
                            if (composer.changed(index)) 0x20 else 0x10
                    } else {
                        masked
                    }
                if ((checked and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Rows are ChatMessage items, and the current user is read again from the
                    // State in source each time a row is drawn.
                    val message = (items as List<*>)[index] as ChatMessage
                    composer.startReplaceableGroup(1642976053)
                    val userState = (source as State<*>)
                    // A message counts as mine only when a user is present and its id equals
                    // message.userId. With no user, every message is drawn as someone else's:
                    // left-aligned and with a name header.
                    val user = userState.value as User?
                    val mine =
                        user != null && message.userId == user.id
                    // Own messages are pushed to the end of the full-width row and the rest to the
                    // start.
                    val alignment =
                        if (mine) {
                            Arrangement.End
                        } else {
                            Arrangement.Start
                        }
                    Row(Modifier.fillMaxWidth(), alignment, Alignment.Top, composer, 0) {
                        // The admin colour is checked first, so an admin's own message still uses
                        // the primary colour at 0.18 alpha.
                        val bubbleColor =
                            if (message.isAdmin) {
                                AppColors.primary.copy(alpha = 0.18f)
                            } else if (mine) {
                                Color(0xFF2A2412)
                            } else {
                                AppColors.bubble
                            }
                        // Clip comes before background, so the fill takes the 16 dp rounded shape.
                        // The bubble never grows wider than 300 dp.
                        val bubbleModifier =
                            Modifier
                                .widthIn(max = 300.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(bubbleColor, RectangleShape)
                        // The message action is keyed on the message alone and rebuilt when the
                        // message changes; holder is captured when the action is created.
                        val messageChanged = composer.changed(message)
                        var onMessageAction = composer.rememberedValue()
                        if (messageChanged || onMessageAction === Composer.Empty) {
                            onMessageAction = ItemAction(message, 1, holder as MutableState<*>)
                            composer.updateRememberedValue(onMessageAction)
                        }
                        // The empty action takes the next remember slot and is stored once. Slots
                        // are read in call order, so these two remembered values must keep their
                        // order.
                        var onNothing = composer.rememberedValue()
                        if (onNothing === Composer.Empty) {
                            onNothing = EmptyAction
                            composer.updateRememberedValue(onNothing)
                        }
                        // ClickModifierFactory combines the message action and the empty action
                        // into the bubble's click handling. The padding comes after it, so the
                        // padded area reacts too.
                        Column(
                            bubbleModifier
                                .composed(ClickModifierFactory(onMessageAction, 4, onNothing))
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            Arrangement.Top,
                            Alignment.Start,
                            composer,
                            0,
                        ) {
                            // The sender header shows only on others' messages. Each branch opens
                            // its own keyed group, and the shared end call after the if closes it,
                            // so both paths leave the same group depth.
                            if (!mine) {
                                composer.startReplaceableGroup(-1140182675)
                                Row(Modifier, Arrangement.Start, Alignment.CenterVertically, composer, 48) {
                                    // Admins get a fixed label in place of message.name.
                                    val name = if (message.isAdmin) "Example Support \u2714" else message.name
                                    val nameColor =
                                        if (message.isAdmin) {
                                            AppColors.primary
                                        } else {
                                            // Other senders get a colour chosen by userId modulo
                                            // the palette size, so each sender keeps one colour.
                                            // With five colours, user 13 would get index 3.
                                            nameColors[(message.userId % nameColors.size).toInt()]
                                        }
                                    Text(
                                        name,
                                        null,
                                        nameColor,
                                        12.sp,
                                        FontWeight.Bold,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        0L,
                                        0,
                                        false,
                                        0,
                                        0,
                                        null,
                                        composer,
                                        199680,
                                        0,
                                        131026,
                                    )
                                    // The badge shows for non-admins whose plan is anything but
                                    // "free". As above, each branch opens a group that the
                                    // following end call closes.
                                    if (!message.isAdmin && message.plan != "free") {
                                        composer.startReplaceableGroup(-1979651654)
                                        Text(
                                            " \ud83d\udc51",
                                            null,
                                            0L,
                                            11.sp,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            composer,
                                            3078,
                                            0,
                                            131062,
                                        )
                                    } else {
                                        composer.startReplaceableGroup(-1251108699)
                                    }
                                    composer.endReplaceableGroup()
                                }
                            } else {
                                composer.startReplaceableGroup(-1151146042)
                            }
                            composer.endReplaceableGroup()
                            val text = message.text
                            // Matches of the highlight pattern are shown upper-cased in the highlight style.
                            val builder = AnnotatedString.Builder()
                            // last marks where the next plain stretch starts. For a 10-character
                            // text with one match at 3..6: characters 0..2 go in plain, the match
                            // goes in upper-cased and styled, last becomes 7, and 7..9 are added
                            // after the loop.
                            var last = 0
                            for (match in highlightPattern.findAll(text)) {
                                builder.append(text.substring(last, match.range.first))
                                val styleIndex =
                                    builder.pushStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold))
                                // pop runs in finally, so the pushed style is closed even if
                                // append throws, and later text never inherits it.
                                try {
                                    builder.append(match.value.uppercase(Locale.ROOT))
                                } finally {
                                    builder.pop(styleIndex)
                                }
                                // match.range is inclusive, so the next plain stretch starts one
                                // past its last index.
                                last = match.range.last + 1
                            }
                            // Appends the tail after the last match, or the whole text when
                            // nothing matched.
                            builder.append(text.substring(last))
                            Text(
                                builder.toAnnotatedString(),
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                262142,
                            )
                            // createdAt is read as milliseconds since the epoch and shown as
                            // 24-hour HH:mm in UTC, whatever the device zone; 45_000_000 gives
                            // 12:30 UTC. A new formatter is built each time the bubble is drawn.
                            val creator: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                            creator.timeZone = TimeZone.getTimeZone("UTC")
                            val time = creator.format(Date(message.createdAt)) + " UTC"
                            // The time sits at the end edge of the bubble, in the muted colour at
                            // 10 sp.
                            Text(
                                time,
                                Modifier.align(Alignment.End),
                                AppColors.muted,
                                10.sp,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                3456,
                                0,
                                131056,
                            )
                        }
                    }
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val mask = (p4 as Number).toInt()
                // holder holds the selected name, and a row is highlighted when its name equals
                // this value.
                val activePop = holder as MutableState<*>
                val masked =
                    if ((mask and 0x6) == 0) {
                        mask or
                            if (composer.changed(scope)) 0x4 else 0x2
                    } else {
                        mask
                    }
                val checked =
                    if ((mask and 0x30) == 0) {
                        masked or
                            if (composer.changed(index)) 0x20 else 0x10
                    } else {
                        masked
                    }
                if ((checked and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each row is a Pair. first is the name that is compared and passed to
                    // SelectAction; second is the activity text that is shown.
                    val event = (items as List<*>)[index] as Pair<*, *>
                    composer.startReplaceableGroup(2061677436)
                    val name = event.first as String
                    val activity = event.second as String
                    val tone: Color
                    // The selected row uses the primary colour, and the others read onSurface from
                    // the theme. Each branch opens and closes its own group, so the themeColors
                    // call stays inside a group of its own.
                    if (name == activePop.value) {
                        composer.startReplaceableGroup(-626228319)
                        composer.endReplaceableGroup()
                        tone = AppColors.primary
                    } else {
                        composer.startReplaceableGroup(-626226298)
                        tone = themeColors(composer).onSurface
                        composer.endReplaceableGroup()
                    }
                    val weight = if (name == activePop.value) FontWeight.Bold else FontWeight.Normal
                    val rowModifier = Modifier.fillMaxWidth()
                    // The action is rebuilt when the selection state or the name changes; source
                    // is captured when SelectAction is created and is not part of the check.
                    val changed = composer.changed(activePop) or composer.changed(name)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = SelectAction(name, activePop, source as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only the activity text is drawn. The full-width text is the click target,
                    // coloured and weighted by whether it is selected.
                    @Suppress("UNCHECKED_CAST")
                    Text(
                        activity,
                        rowModifier.clickable(onClick = onClick as () -> Unit).padding(vertical = 10.dp),
                        tone,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131032,
                    )
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val mask = (p4 as Number).toInt()
                // Any kind other than 0 to 3 draws story rows; source must be a NavController and
                // holder a StoryList.
                val navController = source as NavController
                val masked =
                    if ((mask and 0x6) == 0) {
                        mask or
                            if (composer.changed(scope)) 0x4 else 0x2
                    } else {
                        mask
                    }
                val checked =
                    if ((mask and 0x30) == 0) {
                        masked or
                            if (composer.changed(index)) 0x20 else 0x10
                    } else {
                        masked
                    }
                if ((checked and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val story = (items as List<*>)[index] as Story
                    composer.startReplaceableGroup(-1053688688)
                    // Rows before freeCount are flagged free. With freeCount 3, indices 0, 1 and 2
                    // are free, and index 3 onward is not.
                    val free = index < (holder as StoryList).freeCount
                    // The nav controller is compared by instance and the story with changed; a
                    // change in either rebuilds the ItemAction.
                    val changed = composer.changed(story) or composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ItemAction(story, 7, navController)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    StoryListRow(story, free, onClick as () -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
