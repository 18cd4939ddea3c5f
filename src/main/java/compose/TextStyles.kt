/*
 * Fixed Compose text styles in sp units, so they scale with the user's font size setting.
 */
package compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. Colours are not part of them; each text gives its own.
 */
object TextStyles {
    /**
     * The largest style of the set; sizes step down to badge at 10sp.
     */
    val h1 = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold)
    val h3 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val title = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val subtitle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    /**
     * Same size and line height as body, differing only in bold weight.
     */
    val bold = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    val label = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val descriptionBase = TextStyle(fontSize = 11.sp, lineHeight = 14.sp)
    /**
     * Shares descriptionBase's 11sp size and 14sp line height, and adds bold.
     */
    val smallBold = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold)
    val badge = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Bold)
    val crd1Std = TextStyle(fontSize = 13.sp, lineHeight = 18.sp)
    val button = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * The same TextStyle instance as button, not a copy.
     */
    val buttonText = button

    /**
     * Unlike the vals, these build a new TextStyle on each call. Primary is 16sp like title, but
     * with a 20sp line height and bold weight.
     */
    fun Primary() = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    fun Secondary() = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)
}
