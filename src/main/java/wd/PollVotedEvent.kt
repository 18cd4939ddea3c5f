/*
 * Pairs a poll vote's result with the id of the article the poll belongs to.
 */
package wd

import zd.PollResult

data class PollVotedEvent(val newsId: String, val result: PollResult)
