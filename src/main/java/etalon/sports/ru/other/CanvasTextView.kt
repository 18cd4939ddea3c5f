/*
 * Draws text straight onto a canvas from a prebuilt text Layout instead of through a TextView. The
 * constructor reads styled attributes into fields and configures a TextLayoutBuilder once.
 * onMeasure rebuilds the layout from the current text and sizes the view to it. onDraw paints that
 * layout, shifted by this class's own offsets. setText clears the layout and requests a new
 * measure pass, so new text appears only after the next measure.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder

import etalon.sports.ru.base.R
import etalon.sports.ru.extension.logThrowable

class CanvasTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var text: CharSequence = ""

    private val layoutBuilder: TextLayoutBuilder
    private var layout: Layout? = null
    private var textColor: Int = 0
    private var ellipsizeMode = 0
    private var maxLines = 0
    /**
     * Defaults to 12sp converted to pixels; a textSize attribute overrides it.
     */
    private var textSize = context.sp(12f)
    private var lineSpacing = 1f
    private var fontFamily = "sans-serif"
    /**
     * Private offsets that shadow View's translationX/Y; onDraw reads these, not View's own
     * properties.
     */
    private var translationY = 0f
    private var translationX = 0f

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CanvasTextView, 0, 0)

        // If reading attributes fails, the failure is logged and fields not yet read keep their
        // defaults. The typed array is recycled either way.
        try {
            text = a.getString(R.styleable.CanvasTextView_text) ?: ""
            ellipsizeMode = a.getInt(R.styleable.CanvasTextView_ellipsize, 0)
            // An ellipsize value of 0 maps to no ellipsizing; maxLines defaults to 5.
            maxLines = a.getInt(R.styleable.CanvasTextView_maxLines, 5)
            textSize = a.getDimensionPixelSize(R.styleable.CanvasTextView_textSize, textSize)
            textColor = a.getColor(R.styleable.CanvasTextView_textColor, ContextCompat.getColor(context, android.R.color.black))
            lineSpacing = a.getFloat(R.styleable.CanvasTextView_lineSpacing, lineSpacing)
            fontFamily = a.getString(R.styleable.CanvasTextView_fontFamily) ?: fontFamily
        }
        catch (e: Exception) {
            e.logThrowable()
        }
        finally {
            a.recycle()
        }

        // Without this, View may skip onDraw for a view that has no background.
        setWillNotDraw(false)

        layoutBuilder = TextLayoutBuilder()
            .setTextColor(textColor)
            .setTextSize(textSize)
            .setMaxLines(maxLines)
            .setText(text)
            .setEllipsize(ellipsizeMode.toEllipsize())
            .setTextSpacingMultiplier(lineSpacing)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTypeface(Typeface.create(fontFamily, Typeface.NORMAL))
    }

    fun getText(): CharSequence {
        return text
    }

    /**
     * Maps the ellipsize attribute: 1 is start, 2 middle, 3 end and 4 marquee; any other value
     * gives null.
     */
    private fun Int.toEllipsize(): TextUtils.TruncateAt? {
        return when (this) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> null
        }
    }

    /**
     * Converts sp to pixels using the current font scale and truncates; 12sp at a scale factor of
     * 2.0 gives 24px.
     */
    private fun Context.sp(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        layout?.apply {
            canvas.save()
            canvas.translate(this@CanvasTextView.translationX, this@CanvasTextView.translationY)
            draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        // Only an EXACTLY width spec updates the builder's width. Other modes leave whatever width
        // the builder already holds.
        if (specMode == MeasureSpec.EXACTLY)
            layoutBuilder.setWidth(width)

        // The layout is rebuilt on every measure pass, so text and maxLines changes take effect
        // here.
        layout = layoutBuilder.setText(text).build()

        // The view's size comes from the layout alone and ignores the height spec; a null layout
        // measures 0 by 0.
        setMeasuredDimension(layout?.width ?: 0, layout?.height ?: 0)
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        // Only the builder changes and no relayout is requested, so the new limit applies at the
        // next measure.
        layoutBuilder.setMaxLines(maxLines)
    }

    fun setText(text: CharSequence?) {
        // Equal text returns early with no relayout. Null is ignored and the current text stays.
        if (this.text == text) return
        text ?: return

        // onDraw draws nothing until onMeasure builds the replacement layout.
        layout = null

        this.text = text

        requestLayout()
        invalidate()
    }
}
