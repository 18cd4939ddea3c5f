/*
 * Checks that MatchIntentFactory sends news and subscription screens to MainActivity as deep
 * links, while blog comments still open BlogPostActivity directly. opened() first asserts that an
 * intent targets MainActivity. It then resolves the intent's link with the deep link resolver a
 * SubscriptionsHolder builds from CommonMainModule's parts, giving the AppLink the main app would
 * open.
 */
package etalon.sports.ru.base.ui

import android.content.Intent
import com.valvorix.common.common_main.di.common_main_module.CommonMainModule
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder
import com.valvorix.common.common_main.navigation.app_links.AppLink
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.language.LanguageHelper
import etalon.sports.ru.ObjectType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MatchIntentFactoryTest {
    private val factory = MatchIntentFactory(RuntimeEnvironment.getApplication())
    /**
     * Taken from the locale at test time; the resolved news link is expected to carry this same
     * language.
     */
    private val language = LanguageHelper.getLocale().language

    /** The screen that the main app's router opens for the intent's link. */
    private fun opened(intent: Intent): AppLink? {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val module = CommonMainModule()
        val appTypeHolder = AppTypeHolder(AppType.ARSENAL, "app", "App")
        val resolver = SubscriptionsHolder(
            module.mainDependencies(
                module.darkMode(), module.adsControl(), module.deepLinkIntTagParser(appTypeHolder),
                module.deepLinkParser(), module.internationalDeepLinkParser()
            ),
            appTypeHolder
        ).deepLinkResolver
        // The resolver matches on the host and path segments of the intent's data; missing data or
        // a missing host fails the test through the non-null assertions.
        return resolver.resolve(intent.data!!.host!!, intent.data!!.pathSegments)
    }

    @Test
    fun screensThatTheOlderScreensLackOpenInTheMainAppByTheirLinks() {
        // News 12 resolves to IntNews in the current language. Blog comments open BlogPostActivity
        // with 7 in the id extra, and the subscription intent resolves to Subscriptions.
        assertEquals(AppLink.IntNews("12", language), opened(factory.newsIntent("12", true)))
        val blogComments = factory.commentsIntent(ObjectType.BLOGPOST, "7", null, "3", true, true, "comment_reply")
        assertEquals("etalon.sports.ru.blogs.BlogPostActivity" to "7", blogComments.component!!.className to blogComments.getStringExtra("id"))
        assertEquals(AppLink.Subscriptions, opened(factory.subscriptionIntent()))
    }
}
