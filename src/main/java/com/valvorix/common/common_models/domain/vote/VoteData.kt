package com.valvorix.common.common_models.domain.vote

/**
 * A vote on a post: its direction and by how much it moves the post's rating.
 */
data class VoteData(
    val postId: String,
    val result: VoteResult,
    val amount: Int,
)
