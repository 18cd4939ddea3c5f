/*
 * Turns the Intent the main Activity received into navigator calls. dispatch takes the Intent's
 * data URI, skips it when its host is this app's package, and asks the SubscriptionsHolder's
 * resolver for an AppLink built from the host and the path segments; open then maps each AppLink
 * kind to a navigator method, and teamTab converts club team tabs into tag tabs.
 */
package com.valvorix.common.common_main.navigation

import android.content.Context
import android.content.Intent
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder
import com.valvorix.common.common_main.navigation.app_links.AppLink
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType

/**
 * Opens what the main Activity was started with: the screen of its link, or else the start screen.
 */
internal class NavigationDispatcher(
    private val navigator: AppNavigator,
    context: Context,
    private val subscriptionsHolder: SubscriptionsHolder,
    private val appTypeHolder: AppTypeHolder,
) {
    /**
     * Only the package name is kept from the Context, read once when the dispatcher is built.
     */
    private val packageName = context.packageName

    fun dispatch(intent: Intent?) {
        // A null Intent, an Intent without data, or a link the resolver returns null for all end
        // in openStartScreen; a null host is resolved as an empty string.
        val uri = intent?.data
        // A link that names this app's own package (as a launcher shortcut may) opens the start screen.
        val link = uri?.takeIf { it.host != packageName }
            ?.let { subscriptionsHolder.deepLinkResolver.resolve(it.host.orEmpty(), it.pathSegments) }
        if (link == null) navigator.openStartScreen() else open(link)
    }

    /**
     * The when is the function's value, so it must cover every AppLink subtype, and adding one
     * without a branch stops the build. The tag-tab links pass the enum constant's name: a
     * Calendar with subFolder "x" becomes openTagForward("x", "CALENDAR").
     */
    private fun open(link: AppLink) = when (link) {
        is AppLink.Profile -> navigator.openProfile(link.profileId)
        AppLink.Subscriptions -> navigator.openHomeForward()
        is AppLink.IntBlog -> navigator.openBlog(link.blogID)
        is AppLink.UserBlog -> navigator.openBlog(link.blogId)
        is AppLink.IntNews -> navigator.openContentDetails(link.newsID, null)
        is AppLink.NewsDetails -> navigator.openContentDetails(link.newsId, null)
        is AppLink.Post -> navigator.openContentComments(link.postId, null)
        is AppLink.Match -> navigator.openMatchForward(link.matchId)
        is AppLink.NewsFeed -> navigator.openStartScreen()
        AppLink.Posts -> {
            navigator.openStartScreen()
            navigator.openTeam(null, true)
        }
        is AppLink.TeamTab -> navigator.openTagForward(appTypeHolder.getAppType().tagId, teamTab(link.tabType).name)
        is AppLink.Tag -> navigator.openTagForward(link.tabType, null)
        is AppLink.News -> navigator.openTagForward(link.subfolder, null)
        is AppLink.PostList -> navigator.openTagForward(link.subFolder, null)
        is AppLink.Table -> navigator.openTagForward(link.subFolder, TagsTab.TABLE.name)
        is AppLink.Calendar -> navigator.openTagForward(link.subFolder, TagsTab.CALENDAR.name)
        is AppLink.Career -> navigator.openTagForward(link.subFolder, TagsTab.CAREER.name)
        is AppLink.Statistics -> navigator.openTagForward(link.subFolder, TagsTab.STATISTICS.name)
        is AppLink.LineUp -> navigator.openTagForward(link.subFolder, TagsTab.SQUAD.name)
        is AppLink.Transfers -> navigator.openTagForward(link.subFolder, TagsTab.TRANSFERS.name)
    }

    /**
     * Example: a TeamTab with LINE_UP opens the running app type's own tag on the tab SQUAD. The
     * when has no else, so every ClubAppTeamTabType constant needs a branch.
     */
    private fun teamTab(type: ClubAppTeamTabType) = when (type) {
        ClubAppTeamTabType.STATISTICS -> TagsTab.STATISTICS
        ClubAppTeamTabType.LINE_UP -> TagsTab.SQUAD
        ClubAppTeamTabType.TRANSFERS -> TagsTab.TRANSFERS
    }
}
