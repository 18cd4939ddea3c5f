/*
 * Describes a table border modifier for Compose's node system. The element holds the border's item
 * type, stroke width, colour and corner settings and builds a TableBorderNode from them once. On
 * later recompositions it copies them onto that same node. equals and hashCode let Compose compare
 * each new element with the previous one and skip update when all five values match.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * strokeWidth defaults to 1.dp and cornerRadius to null, while cornerPercent must always be given.
 */
private class TableBorderNodeElement(
    private val itemType: BorderDrawItemType,
    private val strokeWidth: Dp = 1.dp,
    private val color: Color,
    private val cornerPercent: Int,
    private val cornerRadius: Dp? = null
) : ModifierNodeElement<TableBorderNode>() {
    override fun create(): TableBorderNode {
        return TableBorderNode(
            itemType = itemType,
            strokeWidth = strokeWidth,
            color = color,
            cornerPercent = cornerPercent,
            cornerRadius = cornerRadius
        )
    }

    /**
     * Runs only when equals reports a difference. All five fields are copied regardless of which
     * one changed.
     */
    override fun update(node: TableBorderNode) {
        node.color = color
        node.strokeWidth = strokeWidth
        node.itemType = itemType
        node.cornerPercent = cornerPercent
        node.cornerRadius = cornerRadius
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableBorderNodeElement) return false

        if (itemType != other.itemType) return false
        if (strokeWidth != other.strokeWidth) return false
        if (color != other.color) return false
        if (cornerPercent != other.cornerPercent) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemType.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + cornerPercent
        // A null cornerRadius adds 0 to the hash; equals still tells null apart from any real
        // radius.
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TableBorderNodeElement(itemType=$itemType, strokeWidth=$strokeWidth, color=$color, cornerPercent=$cornerPercent, cornerRadius=$cornerRadius)"
    }
}
