/*
 * A user's reaction to an item, NONE when there is none, and the two ad block sizes.
 */
package an

enum class UserReaction { LIKE, DISLIKE, NONE }

enum class AdBlockSize { LARGE, SMALL }
