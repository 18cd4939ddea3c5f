package comments

import android.content.Context
import comment.CommentPath

/** Keeps how the comments about to open were reached, for the comments screen to report. */
fun setCommentTarget(context: Context, path: CommentPath) =
    context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).edit().putString("comment_path", path.name).apply()
