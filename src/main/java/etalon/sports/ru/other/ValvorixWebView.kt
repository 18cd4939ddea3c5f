/*
 * Wraps a WebView so every loadUrl call carries the headers added so far, while the page's own
 * client keeps handling navigation and page events and a listener gets errors and progress. setup
 * must come after any setWebViewClient call, because it captures the current client and puts a
 * delegating client in its place; a later setWebViewClient would replace that wrapper. File picks
 * go through the activity, which must forward its results to handleActivityResult.
 */
package etalon.sports.ru.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view that sends its headers with each page it loads, reports the load's progress and
 * failures to a [Listener], and lets the page pick files through the activity.
 */
class ValvorixWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    interface Listener {
        fun onLoadingStateChanged(newProgress: Int)

        fun onHttpError(errorCode: Int, description: String?, failedUrl: String?)
    }

    private val headers = mutableMapOf<String, String>()
    /**
     * Holds the last client set from outside and starts as a plain WebViewClient, so setup always
     * has one to delegate to.
     */
    private var pageClient = WebViewClient()
    /**
     * Holds the page's pending file-pick callback until the activity returns a result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun setWebViewClient(client: WebViewClient) {
        pageClient = client
        super.setWebViewClient(client)
    }

    /** The client set before stays in charge of the page; the load's failures go to [listener]. */
    fun setup(activity: Activity, listener: Listener) {
        // The client is captured here, so a client set after setup is never consulted by this
        // wrapper.
        val client = pageClient
        super.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                client.shouldOverrideUrlLoading(view, request)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                client.shouldOverrideUrlLoading(view, url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                client.onPageStarted(view, url, favicon)

            override fun onPageFinished(view: WebView?, url: String?) =
                client.onPageFinished(view, url)

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
                listener.onHttpError(errorResponse?.statusCode ?: 0, errorResponse?.reasonPhrase, request?.url?.toString())

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) =
                listener.onHttpError(errorCode, description, failingUrl)
        })
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) =
                listener.onLoadingStateChanged(newProgress)

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // A pick that is still pending gets null, which cancels it, before the new one
                // takes its place.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                activity.startActivityForResult(params?.createIntent(), FILE_CHOOSER_REQUEST)
                // Returning true tells the WebView that this view will answer the callback.
                return true
            }
        }
    }

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    /**
     * Headers added later apply only to loads started after them.
     */
    override fun loadUrl(url: String) = super.loadUrl(url, headers)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
        // parseResult turns the activity's result into the chosen files' URIs, or null when the
        // pick was cancelled; the callback is then cleared so it is answered only once.
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    fun release() {
        stopLoading()
        destroy()
    }

    private companion object {
        const val FILE_CHOOSER_REQUEST = 7301
    }
}
