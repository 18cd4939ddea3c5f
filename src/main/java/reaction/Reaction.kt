package reaction

enum class ReactionType { LIKE, NONE }

/** Where the feed goes on: [cursor] of the next page, while the server has more. */
class ReactionPollState(val hasMore: Boolean, val cursor: String?)
