/*
 * MAIN shows MatchDetails2, STATISTICS MatchData and TABLE MatchTableData.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * The tabs of the match screen.
 */
enum class MatchTab {
    MAIN,
    CHAT,
    STATISTICS,
    SQUAD,
    TABLE,
    BROADCAST
}
