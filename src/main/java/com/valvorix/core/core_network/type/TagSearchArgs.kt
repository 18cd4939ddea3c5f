/*
 * Looks up tags by ids read as idType, with optional human-readable url arguments.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class TagSearchArgs(
    val ids: List<String>,
    val idType: TagIdType,
    val hruSearchArgs: Optional<List<HruSearchArgs>?> = Optional.Absent,
)
