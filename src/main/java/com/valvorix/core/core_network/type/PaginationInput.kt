/*
 * Chooses page or cursor paging; a field left Absent is not sent.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class PaginationInput(
    val byPage: Optional<PageInput?> = Optional.Absent,
    val byCursor: Optional<CursorPageInput?> = Optional.Absent,
)
