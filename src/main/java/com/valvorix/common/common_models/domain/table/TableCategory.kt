/*
 * Selects the standings view; ALL is the combined table of both HOME and AWAY matches.
 */
package com.valvorix.common.common_models.domain.table

/**
 * Which matches a standings table counts: all, home or away.
 */
enum class TableCategory {
    ALL,
    HOME,
    AWAY,
}
