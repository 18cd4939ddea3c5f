/*
 * Sealed, so a when over it must cover Match, its one case.
 */
package com.valvorix.core.core_network.models

/**
 * The page whose share link is asked for.
 */
sealed class PageShareLinkIntent {
    data class Match(val matchId: String) : PageShareLinkIntent()
}
