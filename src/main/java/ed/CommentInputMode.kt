/*
 * Whether the comment input composes a new comment or edits one.
 */
package ed

enum class CommentInputMode { WRITE, EDIT }
