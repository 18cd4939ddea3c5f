/*
 * Pairs a news id with the Reaction it now has.
 */
package reactions

import reaction.Reaction

class ReactionChangedEvent(val newsId: String, val reaction: Reaction)
