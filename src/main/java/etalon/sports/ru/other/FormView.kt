/*
 * Draws a row of small rounded bars, one per integer result, coloured and offset vertically by the
 * sign of each value. setItems copies the list and invalidates, and onDraw walks it from left to
 * right. A value of 0 is a draw, a positive value a win and a negative value a loss. Wins sit
 * highest, draws 2dp lower and losses 4dp lower, and every bar is 8dp tall.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    companion object {
        private const val DRAW = 0
    }

    private val paint = Paint()

    /**
     * Sizes in dp are converted to whole pixels by truncation.
     */
    private val barHeight = (8 * context.resources.displayMetrics.density).toInt()
    private val cornerRadius = (2 * context.resources.displayMetrics.density).toInt()
    private val spacing = (4 * context.resources.displayMetrics.density).toInt()
    private val itemWidth = (4 * context.resources.displayMetrics.density).toInt()

    private val items = mutableListOf<Int>()

    private val drawColor = Color.parseColor("#FFD54F")
    private val lossColor = Color.parseColor("#FF5252")
    private val winColor = Color.parseColor("#81C784")

    private fun Int.isDraw(): Boolean {
        return this == DRAW
    }

    private fun Int.isWin(): Boolean {
        return this > 0
    }

    private fun drawItems(canvas: Canvas) {
        items.forEachIndexed { index, i ->
            val left = index * (spacing + itemWidth)
            val bounds = i.getBounds()
            val rectF = RectF(
                left.toFloat(),
                bounds.first.toFloat(),
                (left + itemWidth).toFloat(),
                bounds.second.toFloat()
            )

            // One Paint is shared by all bars, so its colour is reset for each one.
            paint.color = i.getColorFor()
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
            canvas.drawRoundRect(
                rectF,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
            )
        }
    }

    private fun Int.getBounds(): Pair<Int, Int> {
        // At density 2, a loss spans top 8 to bottom 24, a draw 4 to 20 and a win 0 to 16.
        val top = when {
            isDraw() -> (2 * context.resources.displayMetrics.density).toInt()
            isWin() -> 0
            else -> (4 * context.resources.displayMetrics.density).toInt()
        }

        val bottom = top + barHeight
        return Pair(top, bottom)
    }

    private fun Int.getColorFor(): Int {
        return when {
            isDraw() -> drawColor
            isWin() -> winColor
            else -> lossColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawItems(canvas)
    }

    /**
     * The elements are copied, so later changes to the caller's list don't show until setItems is
     * called again.
     */
    fun setItems(items: List<Int>) {
        this.items.clear()
        this.items.addAll(items)
        this.invalidate()
    }
}
