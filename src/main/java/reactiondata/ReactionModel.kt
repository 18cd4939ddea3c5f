package reactiondata

/** The object's count of likes after a reaction. */
class ReactionModel(val value: Int)
