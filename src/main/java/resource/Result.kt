/*
 * A request's status holder. It is covariant in T, so a Result of a subtype passes where a
 * supertype's Result is expected.
 */
package resource

import reaction.ReactionPollState

enum class ResultStatus { SUCCESS, ERROR, EMPTY, LOADING }

/**
 * A request's state with its data; a page's result also carries the paging state, and a result may
 * carry the input that it answers.
 */
class Result<out T>(
    val status: ResultStatus,
    val data: T? = null,
    val error: Throwable? = null,
    val paging: ReactionPollState? = null,
    val inputData: Map<Any, Any>? = null
)
