/*
 * Draws table borders as a draw modifier node whose properties are vars, so they can be changed in
 * place. The node draws the row content first and the border on top of it. MIDDLE rows get two
 * vertical lines. The BOTTOM row gets a stroked rounded rectangle whose top lies above the row,
 * and clipping to the row leaves only the sides and the rounded bottom. Consecutive rows therefore
 * join into one continuous card outline.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * Draws the border of one table row over its content: the two side lines for a MIDDLE row, and
 * for the BOTTOM row also the bottom line with rounded bottom corners. The corner radius is
 * [cornerRadius] when given, else [cornerPercent] percent of the row's shorter side.
 */
internal class TableBorderNode(
    var itemType: BorderDrawItemType,
    var strokeWidth: Dp,
    var color: Color,
    var cornerPercent: Int,
    var cornerRadius: Dp?,
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        // Content first, so the border lies on top of it.
        drawContent()
        val stroke = strokeWidth.toPx()
        // The lines are centred half a stroke inside the edges so the full stroke stays within the
        // row, e.g. a 2px stroke at x = 1 covers 0 to 2.
        val half = stroke / 2
        when (itemType) {
            BorderDrawItemType.MIDDLE -> {
                drawLine(color, Offset(half, 0f), Offset(half, size.height), stroke)
                drawLine(color, Offset(size.width - half, 0f), Offset(size.width - half, size.height), stroke)
            }

            BorderDrawItemType.BOTTOM -> {
                // A fixed cornerRadius wins over cornerPercent, e.g. with no cornerRadius, a 300 ×
                // 40 row and 50 percent, the radius is 40 × 50 / 100 = 20.
                val radius = cornerRadius?.toPx() ?: (minOf(size.width, size.height) * cornerPercent / 100f)
                val corner = CornerRadius(radius, radius)
                val path = Path().apply {
                    // With the top at -radius - stroke, the rectangle is always taller than the
                    // radius, so the bottom corners keep their full radius even in a short row.
                    addRoundRect(
                        RoundRect(
                            left = half,
                            top = -radius - stroke,
                            right = size.width - half,
                            bottom = size.height - half,
                            bottomLeftCornerRadius = corner,
                            bottomRightCornerRadius = corner,
                        )
                    )
                }
                // The path starts above the row; clipping keeps only its sides and bottom.
                clipRect { drawPath(path, color, style = Stroke(width = stroke)) }
            }
        }
    }

}
