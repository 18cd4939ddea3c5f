/*
 * Change notices carrying an object's id plus its new comment count, bookmark flag or rating.
 */
package counters

import etalon.sports.ru.ObjectType

class CommentsCountChanged(val id: String, val type: ObjectType, val count: Int)

class BookmarkChanged(val id: String, val isBookmarked: Boolean)

class RatingChanged(val id: String, val type: ObjectType, val rating: Int)
