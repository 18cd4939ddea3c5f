/*
 * Holds the display data for one calendar entry and passes its id to ScreenItem as the item's
 * identity. Because it is a plain class, it defines value equality and a readable toString itself.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match_center

import com.valvorix.common.common_models.domain.ScreenItem

class MatchCenterCalendarItemUIModel(
    val id: String,
    val number: String,
    val dateMs: Long,
    val isSelected: Boolean,
    val hasFavoriteMatches: Boolean
) : ScreenItem(id) {

    /**
     * Two items are equal only when all five fields match. A change in isSelected or
     * hasFavoriteMatches alone therefore makes an item unequal to its earlier version.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterCalendarItemUIModel) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (dateMs != other.dateMs) return false
        if (isSelected != other.isSelected) return false
        if (hasFavoriteMatches != other.hasFavoriteMatches) return false

        return true
    }

    /**
     * Folds the same five fields as equals with the multiplier 31, so any two items that equals
     * accepts also produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + dateMs.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + hasFavoriteMatches.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchCenterCalendarItemUIModel(id=$id, number=$number, dateMs=$dateMs, isSelected=$isSelected, hasFavoriteMatches=$hasFavoriteMatches)"
    }
}
