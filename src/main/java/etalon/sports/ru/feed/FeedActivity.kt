/*
 * Hosts FeedFragment in feed_container, passes resume and pause on to it, and answers its
 * questions about the language and the start tab. The start tab is the intent's tab extra, which
 * onBlogsSelected overwrites, so any later startTab call in this activity returns blogs.
 */
package etalon.sports.ru.feed

import android.os.Bundle
import etalon.sports.ru.FeedHostListener
import etalon.sports.ru.LanguageProvider
import etalon.sports.ru.StartTabProvider
import etalon.sports.ru.base.ui.BaseActivity

/**
 * The main screen of the older screens: the news and blogs feed, opened on the tab of the "tab"
 * extra ("news" or "blogs"), and kept on the blogs once the user goes there.
 */
class FeedActivity : BaseActivity(), FeedHostListener, LanguageProvider, StartTabProvider {

    /**
     * Looked up on each access, so it is null before the fragment is added and after it is
     * removed.
     */
    private val feed get() = supportFragmentManager.findFragmentById(R.id.feed_container) as FeedFragment?

    override fun getLayoutId(): Int = R.layout.activity_feed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores the fragment itself, and adding another
        // would stack a second one. commitNow adds it at once, so feed finds it by onResume.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.feed_container, FeedFragment()).commitNow()
        }
    }

    override fun onResume() {
        super.onResume()
        feed?.resume()
    }

    override fun onPause() {
        // The fragment pauses before the activity's own onPause runs.
        feed?.pause()
        super.onPause()
    }

    override fun onBlogsSelected() {
        intent.putExtra("tab", "blogs")
    }

    override fun language(): String = languageCode()

    override fun startTab(): String? = intent.getStringExtra("tab")
}
