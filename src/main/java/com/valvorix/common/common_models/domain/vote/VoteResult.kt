/*
 * The direction of a vote, where NONE stands for no vote either way.
 */
package com.valvorix.common.common_models.domain.vote

enum class VoteResult {
    VOTE_UP,
    VOTE_DOWN,
    NONE
}
