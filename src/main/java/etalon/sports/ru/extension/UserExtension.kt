/*
 * Glide image loading with a placeholder, plus a toast factory.
 */
package etalon.sports.ru.extension

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide

fun ImageView.loadUrlWithPlaceholder(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}

/**
 * Returns the toast without showing it; the caller must call show().
 */
fun Context.toast(@StringRes text: Int, duration: Int): Toast = Toast.makeText(this, text, duration)
