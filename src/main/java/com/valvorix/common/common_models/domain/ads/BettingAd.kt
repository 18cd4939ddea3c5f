package com.valvorix.common.common_models.domain.ads

/**
 * A bookmaker's advert shown beside match odds; the colours are ARGB values, null for the
 * defaults.
 */
data class BettingAd(
    val logoUrl: String,
    val odds: String,
    val url: String,
    val backgroundColor: Int?,
    val textColor: Int?,
)
