/*
 * Sets an image view's drawable with the same padding on all four sides and tints it through a
 * colour filter.
 */
package af

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

fun ImageView.setTintedImage(@DrawableRes image: Int, padding: Int, @ColorInt tint: Int) {
    setPadding(padding, padding, padding, padding)
    setImageResource(image)
    setColorFilter(tint)
}
