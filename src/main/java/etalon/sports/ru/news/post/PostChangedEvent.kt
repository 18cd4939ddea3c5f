/*
 * Names the post that changed by its id and carries nothing else.
 */
package etalon.sports.ru.news.post

class PostChangedEvent(val postId: String)
