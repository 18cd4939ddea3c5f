/*
 * Sets a CustomTypeface's Typeface on the paint for both drawing and measuring spanned text, and
 * simulates any bold or italic the paint's previous typeface had but the new one lacks.
 */
package etalon.sports.ru.content.other

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

import font.CustomTypeface

class CompatTypefaceSpan(customTypeface: CustomTypeface) : TypefaceSpan(customTypeface.fontFamily()) {

    private val typeface = customTypeface.typeface()

    // Fakes the styles that the old typeface had but the new one lacks
    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldFlags = paint.typeface?.style ?: 0
        // For example, an old BOLD_ITALIC (3) style with a NORMAL (0) new face gives 3 and -1 and
        // 1 = 1, so bold is faked.
        val needsFakeBold = oldFlags and typeface.style.inv() and Typeface.BOLD != 0
        if (needsFakeBold) {
            paint.isFakeBoldText = true
        }
        val needsFakeItalic = oldFlags and typeface.style.inv() and Typeface.ITALIC != 0
        if (needsFakeItalic) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

}
