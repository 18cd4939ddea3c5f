/*
 * Names each statistic a match can report, from possession and shots to passes and crosses.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchStatisticsItemType {
    POSSESSION,
    SHOTS,
    SHOTS_ON_TARGET,
    SHOTS_OFF_TARGET,
    CORNER_KICKS,
    FOULS,
    FOULS_KICKS,
    OFFSIDE,
    GOAL_KICKS,
    OWN_GOALS,
    PENALTIES_SCORED,
    MISSED_PENALTIES,
    THROWING_BALL,
    YELLOW_CARDS,
    RED_CARDS,
    SAVED,
    SHOTS_BLOCKED,
    /**
     * Like POSSESSION, this is a share rather than a count.
     */
    PASS_ACCURACY,
    TOTAL_PASS,
    ATT_FASTBREAK,
    BIG_CHANCE_CREATED,
    BIG_CHANCE_SCORED,
    TOTAL_ATT_ASSIST,
    TOTAL_CROSS
}
