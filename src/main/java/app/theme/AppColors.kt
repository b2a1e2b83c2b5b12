package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import P.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's one dark trading palette. The screens read the same colours under several spellings; each spelling below
 * names one of the base colours at the top.
 */
object AppColors {
    // ── base colours ──────────────────────────────────────────────
    val background = Color(0xFF0B0F14)
    val surface = Color(0xFF121821)
    val card = Color(0xFF18212C)
    val border = Color(0xFF2A3644)
    val textPrimary = Color(0xFFE9EEF3)
    val textSecondary = Color(0xFFA3AFBC)
    val muted = Color(0xFF7F8C9A)
    val accent = Color(0xFF4C8DFF)
    val positive = Color(0xFF22C55E)
    val negative = Color(0xFFEF4444)
    val neutral = Color(0xFF94A3B8)
    val warning = Color(0xFFF59E0B)
    val premium = Color(0xFFF5C542)
    val elite = Color(0xFFB47CFF)
    val link = Color(0xFF6AA8FF)

    // ── gradients ─────────────────────────────────────────────────
    val accentGradient = Brush.linearGradient(listOf(accent, elite))
    val CryptoGradient = Brush.linearGradient(listOf(Color(0xFFF7931A), Color(0xFFB45309)))
    val ForexGradient = Brush.linearGradient(listOf(accent, Color(0xFF1E40AF)))
    val BothGradient = Brush.linearGradient(listOf(Color(0xFFF7931A), accent))
    val HeroGradient = Brush.linearGradient(listOf(Color(0xFF1E3A8A), elite))
    val cardBrush = Brush.verticalGradient(listOf(card, surface))
    val gradientPrimary = Brush.linearGradient(listOf(accent, Color(0xFF2563EB)))
    val gradientSecondary = Brush.linearGradient(listOf(elite, Color(0xFF7C3AED)))
    val gradientTertiary = Brush.linearGradient(listOf(Color(0xFF10B981), Color(0xFF047857)))

    // ── other spellings of the base colours ───────────────────────
    @get:JvmName("getAccentColor")
    val Accent = accent
    val primary = accent
    val primaryColor = accent
    @get:JvmName("getHighlightColor")
    val Highlight = accent
    val highlight = accent
    val tint = accent
    @get:JvmName("getIconTintColor")
    val iconTint = textSecondary
    @get:JvmName("getShareTintColor")
    val shareTint = accent
    @get:JvmName("getSelectionColor")
    val Selection = accent.copy(alpha = 0.25f)
    val featureColor = accent
    val badgeColor = premium
    val secondary = textSecondary
    val secondaryColor = textSecondary
    val tertiary = elite
    @get:JvmName("getTextSecondaryColor")
    val TextSecondary = textSecondary
    val secondaryText = textSecondary
    val textLight = textPrimary
    val label = textSecondary
    val textMuted = muted
    @get:JvmName("getTextMutedColor")
    val TextMuted = muted
    @get:JvmName("getMutedColor")
    val Muted = muted
    val mutedText = muted
    val textDim = muted
    val textD = muted
    val colorHint = muted
    val hintText = muted
    val hint = muted
    val gray = muted
    val defaultColor = muted
    val grid = border
    @get:JvmName("getPositiveColor")
    val Positive = positive
    val bullish = positive
    @get:JvmName("getBullishColor")
    val Bullish = positive
    val up = positive
    val accentGreen = positive
    val success = positive
    val support = positive
    val low = muted
    @get:JvmName("getNegativeColor")
    val Negative = negative
    val bearish = negative
    @get:JvmName("getBearishColor")
    val Bearish = negative
    val down = negative
    val red = negative
    val danger = negative
    @get:JvmName("getDangerColor")
    val Danger = negative
    val error = negative
    val errorColor = negative
    val resistance = negative
    val high = positive
    @get:JvmName("getNeutralColor")
    val Neutral = neutral
    @get:JvmName("getWarningColor")
    val Warning = warning
    val orange = warning
    val medium = warning
    @get:JvmName("getPremiumColor")
    val Premium = premium
    @get:JvmName("getCoinColor")
    val Coin = premium
    @get:JvmName("getSurfaceColor")
    val Surface = surface
    val panel = surface
    val surfaceColor = surface
    @get:JvmName("getCardColor")
    val Card = card
    val cardBackground = card
    val bubble = card
    @get:JvmName("getIconBackgroundColor")
    val IconBackground = border
    @get:JvmName("getChipBackgroundColor")
    val ChipBackground = border

    /** The colour of an activity level: "high", "medium", anything else as low. */
    fun levelColor(level: String): Color = when (level) {
        "high" -> high
        "medium" -> medium
        else -> low
    }

    /** The colour of a market effect in either case ("bullish", "Bearish" …): bullish green, bearish red, else neutral. */
    fun tone(effect: String): Color {
        val key = effect.lowercase()
        return if ("bull" in key) positive else if ("bear" in key) negative else neutral
    }

    /** The app's Material theme: a dark scheme over these colours, with text in [textPrimary] by default. */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = accent,
                onPrimary = background,
                secondary = elite,
                tertiary = premium,
                background = background,
                onBackground = textPrimary,
                surface = surface,
                onSurface = textPrimary,
                surfaceVariant = card,
                onSurfaceVariant = textSecondary,
                outline = border,
                error = negative,
            ),
        ) {
            CompositionLocalProvider(LocalContentColor provides textPrimary, content = content)
        }
    }

    /** [AppTheme] as the compiled-form callers call it: its content lambda, the runtime's Composer and the flags. */
    @Suppress("UNCHECKED_CAST")
    fun AppTheme(content: Any, composer: Composer, changed: Int) =
        q_2(composer).compose { AppTheme(content as @Composable () -> Unit) }
}
