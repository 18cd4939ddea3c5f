/*
 * Callbacks a post editor screen receives: saves, drafts, publishing, closing, errors and privacy.
 */
package dc

interface BlogPostView {
    fun onSaveSuccess()

    fun onDraftSaved(postId: String)

    fun onPostPublished(postId: String)

    fun closeEditor()

    fun onError(errorMessage: String)

    fun onPrivacyShown()

    fun hidePrivacy()
}
