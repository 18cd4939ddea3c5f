/*
 * Two display modes of a tag's matches tab, where RESULTS has ordinal 0 and CALENDAR has ordinal
 * 1.
 */
package com.valvorix.common.common_models.domain.tags

/**
 * The matches tab of a tag shows either finished matches (results) or coming ones (calendar).
 * Stored by ordinal in screen arguments: keep the order.
 */
enum class TabMatchesTimeMode {
    RESULTS,
    CALENDAR
}
