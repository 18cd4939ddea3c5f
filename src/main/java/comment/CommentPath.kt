package comment

/** How the user came to the comments. */
enum class CommentPath { ICON }
