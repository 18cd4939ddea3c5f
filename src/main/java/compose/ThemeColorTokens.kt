/*
 * Two more names for ThemeTokens entries; each holds the same token instance as its source.
 */
package compose

/**
 * Theme colours named by the part they colour, for [com.valvorix.common.common_ui.presentation.compose.themeColor].
 */
object ThemeColorTokens {
    val buttonText = ThemeTokens.onAccent
    val iconTint = ThemeTokens.textSecondary
}
