/*
 * Holds the display data for one entry of the horizontal calendar and passes id to ScreenItem as
 * its identity. It also carries dateItemId and dayName, which the plain calendar item does not
 * have, and it writes out its own equality and toString.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match_center

import com.valvorix.common.common_models.domain.ScreenItem

class MatchCenterHorizontalCalendarItemUIModel(
    val id: String,
    val dateItemId: String,
    val number: String,
    val dayName: String,
    val dateMs: Long,
    val selected: Boolean,
    val hasFavoriteMatches: Boolean
) : ScreenItem(id) {

    /**
     * Equality compares all seven fields. This includes dateItemId, which is kept apart from the
     * id handed to ScreenItem, so two entries that share an id but differ in dateItemId are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterHorizontalCalendarItemUIModel) return false

        if (id != other.id) return false
        if (dateItemId != other.dateItemId) return false
        if (number != other.number) return false
        if (dayName != other.dayName) return false
        if (dateMs != other.dateMs) return false
        if (selected != other.selected) return false
        if (hasFavoriteMatches != other.hasFavoriteMatches) return false

        return true
    }

    /**
     * Folds the same seven fields in the same order as equals, so the hash code stays consistent
     * with equality.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dateItemId.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + dayName.hashCode()
        result = 31 * result + dateMs.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + hasFavoriteMatches.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchCenterHorizontalCalendarItemUIModel(id=$id, dateItemId=$dateItemId, number=$number, dayName=$dayName, dateMs=$dateMs, selected=$selected, hasFavoriteMatches=$hasFavoriteMatches)"
    }
}
