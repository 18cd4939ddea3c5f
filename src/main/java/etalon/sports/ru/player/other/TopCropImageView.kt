/*
 * Scales its drawable so it covers the padded area while keeping its proportions, anchored at the
 * top-left, so any overflow is cut from the bottom or right edge. setFrame applies the matrix
 * again after every layout change.
 */
package etalon.sports.ru.player.other

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {
    init {
        initScale()
    }

    private fun initScale() {
        scaleType = ScaleType.MATRIX
    }

    private fun fitMatrixToView() {
        val currentDrawable = drawable ?: return
        val vWidth = width - paddingLeft - paddingRight
        val vHeight = height - paddingTop - paddingBottom

        val dWidth = currentDrawable.intrinsicWidth
        val dHeight = currentDrawable.intrinsicHeight

        val scaleX = vWidth / dWidth.toFloat()
        val scaleY = vHeight / dHeight.toFloat()
        // The aspect ratios are compared by cross-multiplying. For a 200x100 view and a 50x50
        // drawable, 5000 is not greater than 10000, so scaleX 4 fills the width and the bottom 100
        // px are cut.
        val scale = if (dWidth.times(vHeight) > dHeight * vWidth) scaleY else scaleX

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

    /**
     * Runs on every layout change, after the frame is set, so width and height are the new
     * size.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        fitMatrixToView()
        return changed
    }
}
