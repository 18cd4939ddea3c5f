/*
 * Runs the editor's requests on a main-dispatcher coroutine scope and reports each result or error
 * back to the view. The closed state of the privacy notice lives in preferences, so later onCreate
 * calls keep it hidden. dispose cancels every running request.
 */
package dc

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import etalon.sports.ru.blogs.create.api.BlogPostApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vi.MainPreferences

/**
 * The editor page's calls: it saves drafts and publishes the post as the signed-in user, and shows
 * the privacy notice until the user closes it.
 */
class BlogPostPresenter(
    private val view: BlogPostView,
    private val api: BlogPostApi,
    preferences: MainPreferences
) {
    private val scope = MainScope()
    private var privacyClosed by preferences.booleanPreference("blog_privacy_closed", false)

    fun onCreate() = if (privacyClosed) view.hidePrivacy() else view.onPrivacyShown()

    fun onPrivacyClosed() {
        privacyClosed = true
    }

    fun onEditorReady() {
        // Launched on the scope, so nothing is reported after dispose.
        scope.launch { view.onSaveSuccess() }
    }

    fun saveDraft(post: String) = send(post) { view.onDraftSaved(api.saveDraft(it).id) }

    fun publish(post: String) = send(post) { view.onPostPublished(api.publish(it).id) }

    fun close() = view.closeEditor()

    fun dispose() = scope.cancel()

    /**
     * The post is parsed as a JSON object inside the coroutine. Invalid JSON or a non-object
     * therefore reaches onError like a failed request, with an empty message when the exception
     * has none.
     */
    private fun send(post: String, request: suspend (JsonObject) -> Unit) {
        scope.launch {
            try {
                request(JsonParser.parseString(post).asJsonObject)
            } catch (e: CancellationException) {
                // Rethrown so that a request cancelled by dispose is not reported as an error.
                throw e
            } catch (e: Exception) {
                view.onError(e.message.orEmpty())
            }
        }
    }
}
