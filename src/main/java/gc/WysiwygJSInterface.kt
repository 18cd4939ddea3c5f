/*
 * Forwards the editor page's calls to BlogPostPresenter, one method per call; these methods run on
 * the WebView's JavaScript thread, not the main thread.
 */
package gc

import android.webkit.JavascriptInterface
import dc.BlogPostPresenter

/** The editor page's `Android` object; [post] is the page's JSON of the post (id, title, text). */
class WysiwygJSInterface(private val presenter: BlogPostPresenter) {
    @JavascriptInterface
    fun onEditorReady() = presenter.onEditorReady()

    @JavascriptInterface
    fun saveDraft(post: String) = presenter.saveDraft(post)

    @JavascriptInterface
    fun publish(post: String) = presenter.publish(post)

    @JavascriptInterface
    fun close() = presenter.close()
}
