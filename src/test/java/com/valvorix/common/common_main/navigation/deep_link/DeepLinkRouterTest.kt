/*
 * Builds the deep-link resolver from the same CommonMainModule factories the app uses, then feeds
 * it a host plus path segments. Each test checks which AppLink comes out, or null when no parser
 * accepts the path. Some links open on every host. Links on the INTERNATIONAL host go through the
 * international parser, and all other hosts fall through to the national parsers.
 */
package com.valvorix.common.common_main.navigation.deep_link

import com.valvorix.common.common_main.di.common_main_module.CommonMainModule
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder
import com.valvorix.common.common_main.navigation.app_links.AppLink
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkRouterTest {
    private val module = CommonMainModule()
    /**
     * The app type held here decides which club slug the resolver treats as the app's own, as the
     * club-link test shows.
     */
    private val appTypeHolder = AppTypeHolder(AppType.ARSENAL, "app", "App")
    /**
     * The whole SubscriptionsHolder is built only to reach its deepLinkResolver.
     */
    private val resolver = SubscriptionsHolder(
        module.mainDependencies(
            module.darkMode(), module.adsControl(), module.deepLinkIntTagParser(appTypeHolder),
            module.deepLinkParser(), module.internationalDeepLinkParser()
        ),
        appTypeHolder
    ).deepLinkResolver

    /**
     * Splitting "en/profile/42" on "/" gives ["en", "profile", "42"]. Because the paths have no
     * leading slash, there is no empty first segment.
     */
    private fun resolve(host: String, path: String) = resolver.resolve(host, path.split("/"))

    @Test
    fun profileAndSubscriptionLinksOpenOnEveryHost() {
        assertEquals(AppLink.Profile("42"), resolve("national.example", "en/profile/42"))
        assertEquals(AppLink.Subscriptions, resolve(INTERNATIONAL, "subscription"))
        // canHandle looks only at segments and needs an exact shape. ["subscription"] passes, but
        // an extra segment makes it false.
        assertTrue(resolver.canHandle(listOf("subscription")))
        assertFalse(resolver.canHandle(listOf("subscription", "1")))
    }

    @Test
    fun internationalTagLinksOpenTheAppsOwnClubScreensOrTheTag() {
        // The app's own club slug opens its news feed, while any other slug opens that club's tag.
        assertTrue(resolve(INTERNATIONAL, "en/clubs/arsenal") is AppLink.NewsFeed)
        assertEquals(AppLink.Tag("chelsea"), resolve(INTERNATIONAL, "en/clubs/chelsea"))
        // The squad subpath of the own club opens the line-up tab. For another club it opens
        // LineUp with that slug, and an unknown subpath resolves to null.
        assertEquals(AppLink.TeamTab(ClubAppTeamTabType.LINE_UP), resolve(INTERNATIONAL, "en/clubs/arsenal/squad"))
        assertEquals(AppLink.LineUp("chelsea"), resolve(INTERNATIONAL, "en/clubs/chelsea/squad"))
        assertNull(resolve(INTERNATIONAL, "en/clubs/arsenal/career"))
        assertNull(resolve(INTERNATIONAL, "en/teams/chelsea"))
        // International news and blog links carry both the id and the language segment.
        assertEquals(AppLink.IntNews("12", "en"), resolve(INTERNATIONAL, "en/news/12"))
        assertEquals(AppLink.IntBlog("7", "en"), resolve(INTERNATIONAL, "en/blogs/7"))
    }

    @Test
    fun otherHostsGoToTheNationalParsers() {
        assertEquals(AppLink.Match("5"), resolve("national.example", "match/5"))
        // Under "blogs", two ids give a Post of the second id and a single id gives that user's
        // blog.
        assertEquals(AppLink.Post("9"), resolve("national.example", "blogs/7/9"))
        assertEquals(AppLink.UserBlog("7"), resolve("national.example", "blogs/7"))
        assertEquals(AppLink.Table("chelsea"), resolve("national.example", "clubs/chelsea/table"))
        // A language-prefixed path that the international host accepts resolves to null on any
        // other host.
        assertNull(resolve("national.example", "en/news/12"))
    }

    private companion object {
        const val INTERNATIONAL = "sports-portal.example"
    }
}
