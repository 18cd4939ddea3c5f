/*
 * The roles a match official can hold, from main referee to video assistant, plus UNKNOWN.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchRefereeType {
    MAIN,
    FIRST_ASSISTANT,
    SECOND_ASSISTANT,
    FOURTH,
    VAR,
    UNKNOWN
}
