/*
 * Lists the navigation actions that features call without knowing how screens are shown. The auth
 * view models use goBack, openMainScreen after any successful sign-in or code check, and
 * openEmailSignIn after sign-up or a reset request.
 */
package com.valvorix.core.core_navigation_api

import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode

/**
 * Opens the app's screens for the features.
 */
interface AppNavigator {
    /**
     * Every auth form's back action calls this.
     */
    fun goBack()

    /** Leaves the screens opened over the main screen and shows it. */
    fun openMainScreen()

    fun openAuthScreen()

    fun openProfile(profileId: String)

    fun openSearch()

    fun openNotifications()

    fun openMatch(matchId: String)

    /** Opens the match screen on the tab named [tabName] (a MatchTab name). */
    fun openMatchTab(matchId: String, tabName: String)

    fun openUrl(url: String)

    /** Lets the user pick an app to open [url] with. */
    fun openChooser(url: String)

    fun openTag(id: String)

    /** Opens a tour of a tournament, in [mode] such as "CALENDAR". */
    fun openTournamentTour(tournamentId: String, mode: String, tour: Int)

    fun navigateToPlayer(id: String)

    // The app's screens as the main navigator opens them.
    fun showScreen(startTabPosition: Int?, needOpenSelectMatches: Boolean, needOpenMatch: Long?, deeplinkUrl: String?, deeplinkTitle: Any?)

    fun openDashboard()

    fun openFavorites(userId: String)

    fun openTeam(team: String?, isReal: Boolean)

    fun openMatchDetails(matchId: String)

    fun openContentDetails(contentId: String, type: String?)

    fun openHomeTab()

    fun openPostFeed(postId: String)

    fun openNewsComments(newsId: String, type: String?)

    fun openChatById(chatId: String)

    fun openPostComments(postId: String, type: String?)

    fun openTagTable(tagId: String, type: String?)

    fun openWebPage(url: String)

    fun openGroup(groupId: String, groupType: String, groupTitle: String)

    fun openImageViewer(imageView: String)

    fun openNotificationSettings(popUp: Boolean, chatToken: Boolean)

    fun openCatalog()

    fun openProfileSettings(popUp: Boolean, chatToken: Boolean)

    fun openUrlForward(url: String)

    fun openPrivacy()

    fun openUserSettings(userId: String)

    fun openThread(threadId: String)

    fun openForumThread(threadId: String)

    fun openSubscriptions(tagId: Boolean)

    fun openTagAnchor(tagId: String, elementAnchorId: String)

    fun openTagObject(tagId: String, tagCategory: String, tagObjectName: String, tagObjectLogo: String, tagObjectId: String)

    fun openExternalLink(url: String)

    fun openHomeForward()

    fun openStartScreen()

    fun openMatchForward(matchId: String)

    fun openNewsDetails(newsId: String)

    fun openChat()

    /** Opens the choice of the app's language. */
    fun openHelp()

    fun openSettings()

    fun openContentComments(contentId: String, extra: String?)

    fun openCalendar()

    fun openPostReactions(postId: String)

    fun openMatchStatistics(matchId: String)

    fun openMatchTextBroadcast(matchId: String)

    fun openBlog(blogId: String)

    /**
     * Only blogId is required; every other detail may be null.
     */
    fun openBlogPost(blogId: String, id: String?, title: String?, type: String?, blogTeamId: String?, teamLogo: String?, streamBackground: String?)

    /**
     * filterKey and currentSeasonOnly may each be null.
     */
    fun openTagFilter(tagId: String, filterKey: String?, currentSeasonOnly: Int?)

    fun openTagForward(tagId: String, tagType: String?)

    /**
     * tagType and mode may each be null.
     */
    fun openTagMatches(tagId: String, tagType: String?, mode: TabMatchesTimeMode?)

    /**
     * Called with isRegistration true after sign-up and false after a reset-code request, always
     * with the e-mail trimmed; these match the arguments of
     * ProfileEmailVerificationFragment.newInstance.
     */
    fun openEmailSignIn(isRegistration: Boolean, email: String)
}
