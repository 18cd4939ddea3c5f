package com.valvorix.core.core_network.type

/**
 * A tag looked up by its human-readable url part.
 */
data class HruSearchArgs(
    val hru: String,
)
