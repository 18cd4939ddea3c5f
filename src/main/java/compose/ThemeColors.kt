/*
 * Several names here share one token instance, so editing a token in ThemeTokens changes every
 * name that points at it. The color function is where a token becomes a Color: it picks dark or
 * light by the system setting at each composition.
 */
package compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours by use. Most members are [ThemeTokens], turned into a [Color] for the current
 * light or dark theme where they are drawn; [background] and [backgroundSecondaryInverted] are
 * read as colours directly.
 */
object ThemeColors {
    val screenBackground = ThemeTokens.screenBackground
    /**
     * topBarBackground is the token behind background, so both draw the same colour.
     */
    val topBarBackground = ThemeTokens.background
    val cardBackground = ThemeTokens.cardBackground
    val surface = ThemeTokens.surface
    val onSurface = ThemeTokens.onSurface
    val backgroundSecondary = ThemeTokens.backgroundSecondary
    val backgroundField = ThemeTokens.backgroundField
    val backgroundStatusGranted = ThemeTokens.backgroundStatusGranted
    val loadingPlaceholder = ThemeTokens.placeholderPrimary
    val textPrimary = ThemeTokens.textPrimary
    val textSecondary = ThemeTokens.textSecondary
    /**
     * textHint and textGrey4 are the same tertiary token.
     */
    val textHint = ThemeTokens.textTertiary
    val textGrey4 = ThemeTokens.textTertiary
    val textWhite = ThemeTokens.onAccent
    val textOnAccent = ThemeTokens.onAccent
    val textBlue1 = ThemeTokens.textBlue1
    val accent = ThemeTokens.accent
    val onAccent = ThemeTokens.onAccent
    /**
     * Buttons take the accent pair: buttonBackground is accent and buttonText is onAccent.
     */
    val buttonBackground = ThemeTokens.accent
    val buttonText = ThemeTokens.onAccent
    val brandB100 = ThemeTokens.brandB100
    val brandB30 = ThemeTokens.brandB30
    val outline = ThemeTokens.outline
    /**
     * divider, outline and uncheckedBorder are one token.
     */
    val divider = ThemeTokens.outline
    val uncheckedBorder = ThemeTokens.outline

    val background: Color
        /**
         * Resolved on each read inside composition; in the dark theme it yields
         * ThemeTokens.background.dark.
         */
        @Composable get() = color(ThemeTokens.background)

    val backgroundSecondaryInverted: Color
        @Composable get() = color(ThemeTokens.backgroundSecondaryInverted)

    /**
     * These return the token, not a Color; pass it to color to draw it.
     */
    fun primary(): ThemeTokens = ThemeTokens.primary
    fun secondary(): ThemeTokens = ThemeTokens.secondary
    fun neutral(): ThemeTokens = ThemeTokens.neutral
    fun backgroundColor(): ThemeTokens = ThemeTokens.background

    /** The colour of [token] in the theme the system is in. */
    @Composable
    fun color(token: ThemeTokens): Color = if (isSystemInDarkTheme()) token.dark else token.light
}
