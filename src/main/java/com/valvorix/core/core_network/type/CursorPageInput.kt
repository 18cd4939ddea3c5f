package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Cursor paging: items after or before a cursor, the first or the last n of them.
 */
data class CursorPageInput(
    val after: Optional<String?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
)
