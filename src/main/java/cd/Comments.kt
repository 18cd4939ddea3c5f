/*
 * Presenter for one object's comments, talking to a CommentsView from a main-thread scope with a
 * supervisor job, so one failed request does not cancel the others. Send and edit share one
 * launcher: it shows progress, runs the request, always reports a result and hides progress again.
 * Delete reports the deleted model and then a result. Edit sends to the id stored by
 * setEditingCommentId, so that must be called first. dispose cancels every pending request, and
 * the cancelled scope starts no new ones.
 */
package cd

import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.api.CommentApi
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.model.toModel
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.tribuna.com.enums.ObjectType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Where the user opened the comments from. */
enum class CommentPath { ICON, BUTTON }

interface CommentsView {
    fun onCommentSent(model: CommentModel)
    fun onCommentSendResult(isError: Boolean, error: Throwable?, text: String, isReply: Boolean)
    fun onCommentEdited(model: CommentModel)
    fun onCommentDeleted(model: CommentModel)
    fun onCommentDeleteResult(isError: Boolean, objectType: ObjectType, newsId: String, commentId: String, error: Throwable?)
    fun showCommentProgress(show: Boolean)
    fun showUser(user: UserAuthorizedModel?)
    fun showMessage(isError: Boolean, message: String?)
    /**
     * By default a server error shows its message as an error message; a view may override this.
     */
    fun showServerError(exception: ServerErrorException) = showMessage(true, exception.message)
}

/** Sends, edits and deletes the comments of one object, as the signed-in user that it shows. */
class CommentsPresenter(
    private val view: CommentsView,
    private val objectType: ObjectType,
    private val objectId: String,
    user: UserAuthorizedModel?,
    private val api: CommentApi,
    private val users: UserRepository
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and Dispatchers.Main keeps
     * every view call on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The id that editComment sends to; set it before each edit.
     */
    private var editingCommentId = ""
    private var editingText = ""

    init {
        // The user passed in is shown at once, before loadUser asks the server.
        view.showUser(user)
    }

    /** Shows the signed-in user as the server names it; without a session the view keeps nobody. */
    fun loadUser() {
        scope.launch {
            try {
                view.showUser(users.currentUser())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Nobody is signed in: the view keeps the user that it has.
            }
        }
    }

    fun setEditingCommentId(id: String) {
        editingCommentId = id
    }

    fun setEditingText(text: String) {
        editingText = text
    }

    /**
     * The server's answer becomes the new comment's model and reaches the view before the result
     * is reported.
     */
    fun sendComment(type: ObjectType, objectId: String, text: String) = launch(text) {
        view.onCommentSent(api.sendComment(body(type, objectId, text)).toModel())
    }

    fun editComment(type: ObjectType, objectId: String, text: String) = launch(text) {
        // Sends to the stored editing id, not to an id passed in.
        view.onCommentEdited(api.editComment(editingCommentId, body(type, objectId, text)).toModel())
    }

    fun deleteComment(type: ObjectType, objectId: String, commentId: String) {
        scope.launch {
            try {
                view.onCommentDeleted(api.deleteComment(commentId).toModel())
                // The result is reported only after the deleted comment reached the view; if
                // either call throws, an error result is reported instead.
                view.onCommentDeleteResult(false, type, objectId, commentId, null)
            } catch (e: CancellationException) {
                // Cancellation after dispose is rethrown, so no delete result is reported.
                throw e
            } catch (e: Exception) {
                view.onCommentDeleteResult(true, type, objectId, commentId, e)
            }
        }
    }

    /**
     * Cancels the scope and every request in flight; views get no further callbacks from them.
     */
    fun dispose() = scope.cancel()

    /**
     * The type is sent as its lowercased enum name, along with the object id and the text.
     */
    private fun body(type: ObjectType, objectId: String, text: String) =
        mapOf("objectType" to type.name.lowercase(), "objectId" to objectId, "text" to text)

    private fun launch(text: String, block: suspend () -> Unit) {
        view.showCommentProgress(true)
        scope.launch {
            try {
                block()
                // isReply is always reported as false here, for sends and edits alike.
                view.onCommentSendResult(false, null, text, false)
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so no result is reported, but the finally still hides
                // progress.
                throw e
            } catch (e: Exception) {
                view.onCommentSendResult(true, e, text, false)
            } finally {
                // Progress is hidden after success, failure and cancellation alike.
                view.showCommentProgress(false)
            }
        }
    }
}
