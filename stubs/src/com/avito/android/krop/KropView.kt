package com.avito.android.krop

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Stand-in for Avito's crop view (Krop, which Maven Central does not serve): shows the picture whole,
 * with no crop frame to move, and crops its centre square.
 */
class KropView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
    }

    fun getCroppedBitmap(): Bitmap? = bitmap?.let {
        val side = minOf(it.width, it.height)
        Bitmap.createBitmap(it, (it.width - side) / 2, (it.height - side) / 2, side, side)
    }
}
