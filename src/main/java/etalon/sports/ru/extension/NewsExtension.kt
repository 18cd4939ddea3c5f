/*
 * Loads an avatar url with Glide, circle-cropped, using one drawable both as the placeholder and
 * on error.
 */
package etalon.sports.ru.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads a round avatar, or shows [placeholder] while it loads or when there is none. */
fun ImageView.loadAvatar(url: String? = null, placeholder: Int) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(this)
}
