/*
 * Turns server match fields into domain values. The status goes through CommonMapper, and the
 * start stamp in seconds becomes milliseconds; the multiply by 1000L runs in Long, so no Int
 * overflow occurs.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.type.MatchStatus

class MatchHelperMapper(
    private val commonMapper: CommonMapper,
) {
    fun mapMatchStatus(status: MatchStatus?): MatchState = commonMapper.mapMatchState(status)

    /**
     * Start of a match in milliseconds from the server's seconds.
     */
    fun mapStartTime(scheduledAtStamp: Int): Long = scheduledAtStamp * 1000L
}
