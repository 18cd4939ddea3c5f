/*
 * Resolves tag paths of three or four segments into AppLinks when the second segment is one of the
 * TagSubFolder values, and returns null for any other shape. Three segments yield a Tag for the
 * last segment, or NewsFeed when that segment equals appType.tagId. With four segments, the third
 * segment is compared with appType.tagId. A match maps the last segment through the app-club tabs;
 * anything else goes through the sub-tabs, with the third segment as subFolder.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.AppLink
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType

internal class DeepLinkIntTagParser(
    private val appType: AppType
) {

    fun parseTag(segments: List<String>): AppLink? {
        return segments.parseTag()
    }

    /**
     * Both this extension and the public parseTag compile to a JVM method taking one List, so a
     * distinct JVM name avoids a signature clash.
     */
    @JvmName("parseTagSegments")
    private fun List<String>.parseTag(): AppLink? = when (size) {
        3 -> parseTagRoot()
        4 -> parseTagFourSegments()
        else -> null
    }

    /**
     * Example: with tagId "x", ["a","clubs","x"] gives NewsFeed and ["a","clubs","y"] gives
     * Tag(tabType = "y").
     */
    private fun List<String>.parseTagRoot(): AppLink? = if (isTagSubFolder(this[1])) {
        AppLink
            .Tag(tabType = last())
            .takeIf { last() != appType.tagId }
            ?: AppLink.NewsFeed()
    } else {
        null
    }

    private fun List<String>.parseTagFourSegments(): AppLink? {
        if (!isTagSubFolder(this[1])) return null
        val club = this[2]
        val isAppClubFlow = appType.tagId == club
        // Example: ["a","persons","p1","squad"] gives LineUp(subFolder = "p1"), while the same
        // path with tagId as the third segment gives TeamTab(LINE_UP).
        return if (isAppClubFlow) {
            parseTagTab()
        } else {
            parseTagSubTab(subFolder = club)
        }
    }

    /**
     * CAREER has no branch here, so "career" under the app's own tag returns null rather than a
     * link.
     */
    private fun List<String>.parseTagTab(): AppLink? = when {
        last() == IntTagTabs.NEWS.value -> AppLink.NewsFeed()
        last() == IntTagTabs.POSTS.value -> AppLink.Posts
        last() == IntTagTabs.STATISTICS.value -> AppLink.TeamTab(tabType = ClubAppTeamTabType.STATISTICS)
        last() == IntTagTabs.TABLE.value -> AppLink.Table(subFolder = appType.tagId)
        last() == IntTagTabs.CALENDAR.value -> AppLink.Calendar(subFolder = appType.tagId)
        last() == IntTagTabs.LINE_UP.value -> AppLink.TeamTab(tabType = ClubAppTeamTabType.LINE_UP)
        last() == IntTagTabs.TRANSFERS.value -> AppLink.TeamTab(tabType = ClubAppTeamTabType.TRANSFERS)
        else -> null
    }

    private fun List<String>.parseTagSubTab(subFolder: String): AppLink? = when {
        last() == IntTagTabs.NEWS.value -> AppLink.News(subfolder = subFolder)
        last() == IntTagTabs.POSTS.value -> AppLink.PostList(subFolder = subFolder)
        last() == IntTagTabs.CAREER.value -> AppLink.Career(subFolder = subFolder)
        last() == IntTagTabs.STATISTICS.value -> AppLink.Statistics(subFolder = subFolder)
        last() == IntTagTabs.TABLE.value -> AppLink.Table(subFolder = subFolder)
        last() == IntTagTabs.CALENDAR.value -> AppLink.Calendar(subFolder = subFolder)
        last() == IntTagTabs.LINE_UP.value -> AppLink.LineUp(subFolder = subFolder)
        last() == IntTagTabs.TRANSFERS.value -> AppLink.Transfers(subFolder = subFolder)
        else -> null
    }

    /**
     * Compares exactly and case-sensitively against each enum value.
     */
    private fun isTagSubFolder(s: String): Boolean = TagSubFolder.entries.any { it.value == s }

    private enum class TagSubFolder(val value: String) {
        PERSON("persons"),
        CLUB("clubs"),
        TOURNAMENT("league"),
        STADIUM("stadium"),
        OTHER("other")
    }

    private enum class IntTagTabs(val value: String) {
        NEWS("news"),
        CAREER("career"),
        STATISTICS("statistics"),
        POSTS("blogs"),
        TABLE("table"),
        CALENDAR("fixtures"),
        LINE_UP("squad"),
        TRANSFERS("transfers")
    }
}
