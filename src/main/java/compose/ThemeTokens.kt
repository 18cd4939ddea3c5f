/*
 * Defines every theme colour as a light and dark pair of Compose Colors, built only in the
 * companion because the constructor is private. ThemeColors and ThemeColorTokens refer to these
 * instances rather than making their own.
 */
package compose

import androidx.compose.ui.graphics.Color

/**
 * One colour of the app theme, with its value in the light and in the dark theme. The named
 * tokens live in the companion; [ThemeColors] groups them by use.
 */
class ThemeTokens private constructor(
    val light: Color,
    val dark: Color,
) {
    companion object {
        /**
         * Values are packed ARGB Longs, as Color(Long) takes them. Leaving out dark gives one
         * colour in both themes, as onAccent, iconPremium, backgroundField and
         * backgroundStatusGranted do.
         */
        private fun token(light: Long, dark: Long = light) = ThemeTokens(Color(light), Color(dark))

        val background = token(0xFFFFFFFF, 0xFF1E1E1E)
        val screenBackground = token(0xFFF2F3F5, 0xFF121212)
        val surface = token(0xFFFFFFFF, 0xFF1E1E1E)
        /**
         * Aliases point at the same instance and must come after their target, since companion
         * properties initialise in declaration order and an alias placed earlier would read null.
         */
        val cardBackground = surface
        val onSurface = token(0xFF1A1A1A, 0xFFF2F2F2)
        val textPrimary = onSurface
        val textSecondary = token(0xFF6B6F76, 0xFFA7ABB2)
        val secondaryText = textSecondary
        val textTertiary = token(0xFF9AA0A6, 0xFF80868B)
        val accent = token(0xFF1E88E5, 0xFF64B5F6)
        val onAccent = token(0xFFFFFFFF)
        val accentBackground = token(0xFFE3F2FD, 0xFF0D3C61)
        val textAccent = accent
        val iconAccent = accent
        val iconPremium = token(0xFFFFB300)
        val dotTint = accent
        val outline = token(0xFFDADCE0, 0xFF3C4043)
        val placeholderPrimary = token(0xFFE3E5E8, 0xFF2C2C2C)
        val placeholderSecondary = token(0xFFEDEFF1, 0xFF262626)
        val primary = accent
        val secondary = token(0xFFE53935, 0xFFEF9A9A)
        val neutral = token(0xFFBDBDBD, 0xFF5F6368)
        val backgroundSecondary = token(0xFFF2F3F5, 0xFF2A2A2A)
        val backgroundSecondaryInverted = token(0xFF1A1A1A, 0xFFF2F2F2)
        val backgroundField = token(0xFF2E7D32)
        val backgroundStatusGranted = token(0xFFFFFFFF)
        val brandB100 = token(0xFF0D47A1, 0xFF1565C0)
        val brandB30 = token(0xFF90CAF9, 0xFF42A5F5)
        val textBlue1 = token(0xFF1565C0, 0xFF90CAF9)

        /** The theme's colour groups, for reads such as `ThemeTokens.colors.accentColor`. */
        val colors = ThemeColors

        /**
         * These functions return existing tokens and make no new ones; for example, titleText is
         * textPrimary, which is onSurface.
         */
        fun titleText() = textPrimary
        fun border() = outline
        fun selectedBackground() = accent
        fun selectedText() = onAccent
        fun unselectedText() = textSecondary
    }
}
