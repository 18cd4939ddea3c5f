package etalon.sports.ru.other

import android.app.Activity
import android.content.Context
import android.content.Intent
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
    private var pageClient = WebViewClient()
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun setWebViewClient(client: WebViewClient) {
        pageClient = client
        super.setWebViewClient(client)
    }

    /** The client set before stays in charge of the page; the load's failures go to [listener]. */
    fun setup(activity: Activity, listener: Listener) {
        val client = pageClient
        super.setWebViewClient(object : WebViewClient() {
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
                client.onReceivedHttpError(view, request, errorResponse)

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
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                activity.startActivityForResult(params?.createIntent(), FILE_CHOOSER_REQUEST)
                return true
            }
        }
    }

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    override fun loadUrl(url: String) = super.loadUrl(url, headers)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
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
