/*
 * Implements the app's navigation contract by turning each request into a Cicerone Router command
 * over screens built by AppScreens or by the injected MainFragmentStarter. Most requests push one
 * screen with navigateTo, and replaceScreen is used where the current screen must drop out of the
 * back stack. newRootScreen clears the stack down to a main screen, while newChain pushes a fresh
 * main screen before the target so that back from the target lands on main. The class keeps no
 * state of its own: each override drives the injected Router, either directly or through another
 * override.
 */
package com.valvorix.common.common_main.navigation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.matches.feature_match.presentation.screen.main.StartTab

class MainNavigator(
    private val router: Router,
    private val mainFragmentStarter: MainFragmentStarter,
    private val appTypeHolder: AppTypeHolder
) : AppNavigator {

    /**
     * Builds the main screen as a factory: the lambda calls newInstance only when Cicerone creates
     * the fragment, so each commit gets a new fragment with these arguments. Every caller except
     * showScreen passes only null, which leaves the remaining arguments at their defaults.
     */
    private fun createMainFragmentScreen(
        startTabPosition: Int?,
        needOpenSelectMatches: Boolean = false,
        needOpenMatch: Long? = null,
        deeplinkUrl: String? = null,
        deeplinkTitle: Any? = null
    ): FragmentScreen {
        return FragmentScreen {
            mainFragmentStarter.newInstance(
                startTabPosition,
                needOpenSelectMatches,
                needOpenMatch,
                deeplinkUrl,
                deeplinkTitle
            )
        }
    }

    override fun showScreen(
        startTabPosition: Int?,
        needOpenSelectMatches: Boolean,
        needOpenMatch: Long?,
        deeplinkUrl: String?,
        deeplinkTitle: Any?
    ) {
        // newRootScreen clears the back stack and makes the main screen, carrying these deep-link
        // arguments, its only entry.
        router.newRootScreen(createMainFragmentScreen(startTabPosition, needOpenSelectMatches, needOpenMatch, deeplinkUrl, deeplinkTitle))
    }

    override fun openSearch() {
        router.navigateTo(AppScreens.openSearch())
    }

    override fun openDashboard() {
        router.navigateTo(AppScreens.openMatchCenter())
    }

    override fun openFavorites(userId: String) {
        router.navigateTo(AppScreens.openProfileEdit(userId))
    }

    override fun openTeam(team: String?, isReal: Boolean) {
        router.navigateTo(AppScreens.openPostsContainer(team, isReal))
    }

    override fun openMatchDetails(matchId: String) {
        router.navigateTo(AppScreens.openMatch(matchId))
    }

    override fun openContentDetails(contentId: String, type: String?) {
        // newChain pushes a fresh main screen and then the news screen onto the current stack, so
        // back from the news lands on a main screen rather than on wherever the request came from.
        router.newChain(createMainFragmentScreen(null), AppScreens.openNews(contentId, type))
    }

    override fun openNotifications() {
        router.navigateTo(AppScreens.openOnboarding())
    }

    override fun openHomeTab() {
        router.navigateTo(AppScreens.openSubscription())
    }

    override fun openPostFeed(postId: String) {
        router.navigateTo(AppScreens.openPostEditor(postId))
    }

    override fun goBack() {
        router.exit()
    }

    override fun openNewsComments(newsId: String, type: String?) {
        router.navigateTo(AppScreens.openNews(newsId, type))
    }

    override fun openChatById(chatId: String) {
        router.navigateTo(AppScreens.openChat(chatId))
    }

    override fun openPostComments(postId: String, type: String?) {
        router.navigateTo(AppScreens.openPost(postId, type))
    }

    override fun openTagTable(tagId: String, type: String?) {
        router.navigateTo(AppScreens.openTags(tagId, type))
    }

    override fun openWebPage(url: String) {
        // The app type group is read on each call, so the link screen gets whatever group the
        // holder reports at that moment.
        router.navigateTo(AppScreens.openExternalLink(url, appTypeHolder.getAppTypeGroup()))
    }

    override fun openGroup(groupId: String, groupType: String, groupTitle: String) {
        router.navigateTo(AppScreens.openSelectedTournamentsGroup(groupId, groupType, groupTitle))
    }

    override fun openImageViewer(imageView: String) {
        router.navigateTo(AppScreens.openImageViewer(imageView))
    }

    override fun openNotificationSettings(popUp: Boolean, chatToken: Boolean) {
        // With popUp the sign-up screen takes the current screen's place, so back skips that
        // screen; otherwise sign-up is pushed and back returns to the screen below it.
        if (popUp)
            router.replaceScreen(AppScreens.openSignUp(chatToken))
        else
            router.navigateTo(AppScreens.openSignUp(chatToken))
    }

    override fun openCatalog() {
        router.navigateTo(AppScreens.openHiddenSettings())
    }

    override fun openProfileSettings(popUp: Boolean, chatToken: Boolean) {
        // Follows the same popUp rule as openNotificationSettings, here for the sign-in screen.
        if (popUp)
            router.replaceScreen(AppScreens.openSignIn(chatToken))
        else
            router.navigateTo(AppScreens.openSignIn(chatToken))
    }

    override fun openUrlForward(url: String) {
        // Like openContentDetails, this places the link screen above a new main screen.
        router.newChain(createMainFragmentScreen(null), AppScreens.openExternalLink(url, appTypeHolder.getAppTypeGroup()))
    }

    override fun openPrivacy() {
        router.navigateTo(AppScreens.openNotifications())
    }

    override fun openUserSettings(userId: String) {
        router.navigateTo(AppScreens.openProfileContainer(userId))
    }

    override fun openThread(threadId: String) {
        router.navigateTo(AppScreens.openDiscussion(threadId))
    }

    override fun openForumThread(threadId: String) {
        // Commits three screens in one transaction (main, then notification settings, then the
        // discussion), so two backs from the discussion reach main.
        router.newChain(
            createMainFragmentScreen(null),
            AppScreens.openNotificationsSettings(),
            AppScreens.openDiscussion(threadId)
        )
    }

    override fun openSubscriptions(tagId: Boolean) {
        router.navigateTo(AppScreens.openResetPassword(tagId))
    }

    override fun openTagAnchor(tagId: String, elementAnchorId: String) {
        router.navigateTo(AppScreens.openCareerTags(tagId, elementAnchorId))
    }

    override fun openTagObject(
        tagId: String,
        tagCategory: String,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String
    ) {
        router.navigateTo(
            AppScreens.openTagsByCategory(
                tagId, tagCategory, tagObjectName, tagObjectLogo, tagObjectId
            )
        )
    }

    override fun openExternalLink(url: String) {
        router.navigateTo(AppScreens.openChooser(url))
    }

    override fun openHomeForward() {
        router.newChain(createMainFragmentScreen(null), AppScreens.openSubscription())
    }

    override fun openStartScreen() {
        // Resets the stack to a main screen with no start tab and no deep link.
        router.newRootScreen(createMainFragmentScreen(null))
    }

    override fun openMatchForward(matchId: String) {
        router.newChain(createMainFragmentScreen(null), AppScreens.openMatch(matchId))
    }

    override fun openNewsDetails(newsId: String) {
        router.navigateTo(AppScreens.openCommentsContainer(newsId))
    }

    override fun openChat() {
        // Always opens sign-in with false, unlike openAuthScreen, which passes true.
        router.navigateTo(AppScreens.openSignIn(false))
    }

    override fun openHelp() {
        router.navigateTo(AppScreens.openSelectLanguage())
    }

    override fun openSettings() {
        router.navigateTo(AppScreens.openProfileSettings())
    }

    override fun openContentComments(contentId: String, extra: String?) {
        router.newChain(createMainFragmentScreen(null), AppScreens.openPost(contentId, extra))
    }

    override fun openProfile(profileId: String) {
        router.newChain(createMainFragmentScreen(null), AppScreens.openProfileContainer(profileId))
    }

    override fun openCalendar() {
        router.navigateTo(AppScreens.openRules())
    }

    override fun openPostReactions(postId: String) {
        router.navigateTo(AppScreens.openPostComments(postId))
    }

    override fun openMatchStatistics(matchId: String) {
        // Opens the match on the statistics tab, whereas openMatchDetails calls openMatch with
        // only the id.
        router.navigateTo(
            AppScreens.openMatch(
                matchId,
                StartTab.STATISTICS
            )
        )
    }

    override fun openMatchTextBroadcast(matchId: String) {
        router.navigateTo(
            AppScreens.openMatch(
                matchId,
                StartTab.TEXT_BROADCAST
            )
        )
    }

    override fun openBlog(blogId: String) {
        router.newChain(createMainFragmentScreen(null), AppScreens.openBlog(blogId))
    }

    override fun openBlogPost(
        blogId: String,
        id: String?,
        title: String?,
        type: String?,
        blogTeamId: String?,
        teamLogo: String?,
        streamBackground: String?
    ) {
        // AppScreens.openBlog takes title before id and teamLogo before type, so any change to
        // either parameter list means checking this call position by position.
        router.navigateTo(
            AppScreens.openBlog(
                blogId,
                title,
                id,
                teamLogo,
                type,
                blogTeamId,
                streamBackground
            )
        )
    }

    override fun openTagFilter(tagId: String, filterKey: String?, currentSeasonOnly: Int?) {
        router.navigateTo(
            AppScreens.openTagsByCount(
                tagId,
                filterKey,
                currentSeasonOnly
            )
        )
    }

    override fun openTagForward(tagId: String, tagType: String?) {
        router.newChain(createMainFragmentScreen(null), AppScreens.openTags(tagId, tagType))
    }

    override fun openTagMatches(tagId: String, tagType: String?, mode: TabMatchesTimeMode?) {
        router.navigateTo(
            AppScreens.openTagsByMode(
                tagId,
                tagType,
                mode
            )
        )
    }

    override fun openEmailSignIn(isRegistration: Boolean, email: String) {
        // Always replaces the current screen, so back from email verification skips the screen
        // that requested it.
        router.replaceScreen(AppScreens.openEmailVerification(isRegistration, email))
    }

    // What the features call, over the same screens.
    override fun openMainScreen() {
        // backTo(null) pops every screen above the root and returns to it without creating a new
        // main screen.
        router.backTo(null)
    }

    override fun openAuthScreen() {
        router.navigateTo(AppScreens.openSignIn(true))
    }

    /**
     * This and the other expression-bodied overrides forward to methods above, so both names share
     * a single behaviour.
     */
    override fun openMatch(matchId: String) = openMatchDetails(matchId)

    override fun openMatchTab(matchId: String, tabName: String) {
        // Matches the tab by exact enum name: "STATISTICS" selects StartTab.STATISTICS, while
        // "statistics" or an unknown name yields null and leaves the tab choice to openMatch.
        router.navigateTo(AppScreens.openMatch(matchId, StartTab.entries.firstOrNull { it.name == tabName }))
    }

    override fun openUrl(url: String) = openWebPage(url)

    override fun openChooser(url: String) = openExternalLink(url)

    override fun openTag(id: String) {
        // No type is passed, so the tag screen receives null for it.
        router.navigateTo(AppScreens.openTags(id, null))
    }

    /**
     * The tour number becomes openTagFilter's currentSeasonOnly and mode becomes its filterKey;
     * for example, tour 5 reaches openTagsByCount as 5.
     */
    override fun openTournamentTour(tournamentId: String, mode: String, tour: Int) = openTagFilter(tournamentId, mode, tour)

    /**
     * Players open through the same tag screen as openTag.
     */
    override fun navigateToPlayer(id: String) = openTag(id)
}
