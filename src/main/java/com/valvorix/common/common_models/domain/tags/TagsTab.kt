/*
 * Tab identifiers, each naming one section of a tag page.
 */
package com.valvorix.common.common_models.domain.tags

/**
 * The tabs of a tag page that can be opened directly.
 */
enum class TagsTab {
    CALENDAR,
    TABLE,
    SQUAD,
    STATISTICS,
    TRANSFERS,
    CAREER
}
