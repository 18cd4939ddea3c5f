/*
 * Opens an object screen from a comment, storing the comment path against the fragment first, then
 * navigating by object type and id, then running scroll tracking.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentPath
import etalon.sports.ru.comment.other.CommentPathStorage

class CommentPathHandler(private val fragment: FeedFragment) : (ObjectType, String, CommentPath) -> Unit {
    override fun invoke(p1: ObjectType, p2: String, p3: CommentPath) {
        fragment.apply {
            // The save comes before openObjectScreen, so the path is already stored when
            // navigation starts.
            CommentPathStorage.save(fragment, p3)
            openObjectScreen(p1, p2)
            trackScrollAndClear()
        }
    }
}
