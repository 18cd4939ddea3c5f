package model

/** An option of a poll with its votes. */
data class PollItem(val id: String, val text: String, var vote: Int)
