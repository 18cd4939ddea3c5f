/*
 * Names every destination an incoming link can lead to; the parsers build these from path
 * segments, and NavigationDispatcher turns each kind into navigator calls.
 */
package com.valvorix.common.common_main.navigation.app_links

import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType

/**
 * An in-app destination that an incoming link resolves to.
 */
sealed class AppLink {
    data class Profile(val profileId: String) : AppLink()

    /**
     * Subscriptions and Posts carry no data, so one object serves every such link, and they are
     * matched by equality rather than by is.
     */
    data object Subscriptions : AppLink()

    data class IntBlog(val blogID: String, val language: String) : AppLink()

    data class IntNews(val newsID: String, val language: String) : AppLink()

    /** A tag's screen; [tabType] holds the tag id of the link. */
    data class Tag(val tabType: String) : AppLink()

    /** The app's own news feed, its start screen. */
    class NewsFeed : AppLink()

    data object Posts : AppLink()

    /**
     * Holds a club team tab; the dispatcher takes the tag from the app type, not from the link.
     */
    data class TeamTab(val tabType: ClubAppTeamTabType) : AppLink()

    /**
     * Table through Transfers name the tag in subFolder and open it on a fixed tab; News spells
     * its field subfolder, in lowercase.
     */
    data class Table(val subFolder: String) : AppLink()

    data class Calendar(val subFolder: String) : AppLink()

    data class News(val subfolder: String) : AppLink()

    data class PostList(val subFolder: String) : AppLink()

    data class Career(val subFolder: String) : AppLink()

    data class Statistics(val subFolder: String) : AppLink()

    data class LineUp(val subFolder: String) : AppLink()

    data class Transfers(val subFolder: String) : AppLink()

    data class Match(val matchId: String) : AppLink()

    data class Post(val postId: String) : AppLink()

    data class UserBlog(val blogId: String) : AppLink()

    data class NewsDetails(val newsId: String) : AppLink()
}
