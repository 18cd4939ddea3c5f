/*
 * Each parser maps a list of path segments to one AppLink, or to null when the shape does not fit.
 * Their length and first-segment checks do not overlap, since blogs, news and match are not tag
 * folders, so any path suits at most one of them.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.AppLink

/*
 * Parsers of the national sites' links, whose paths carry no language segment:
 * /blogs, /blogs/<blog>, /blogs/<blog>/<post>, /news/<id>, /match/<id>, /<folder>/<tag> and
 * /<folder>/<tag>/<tab>.
 */

private const val BLOGS = "blogs"

/**
 * The folder segments that parseTag and parseTagTabs accept; comparisons are exact and
 * case-sensitive.
 */
private val TAG_FOLDERS = setOf("persons", "clubs", "league", "stadium", "other")

internal class DeepLinkUaByBlogsParser {
    // Matches only the single segment blogs; /blogs/x has two segments and falls to parseUserBlog.
    fun parseBlogs(segments: List<String>): AppLink? =
        AppLink.Posts.takeIf { segments == listOf(BLOGS) }
}

internal class DeepLinkUaByUserBlogParser {
    fun parseUserBlog(segments: List<String>): AppLink? =
        if (segments.size == 2 && segments[0] == BLOGS) AppLink.UserBlog(segments[1]) else null
}

internal class DeepLinkUaByPostParser {
    /**
     * Example: /blogs/x/42 gives Post("42"), and the blog segment is dropped.
     */
    fun parsePost(segments: List<String>): AppLink? =
        if (segments.size == 3 && segments[0] == BLOGS) AppLink.Post(segments[2]) else null
}

internal class DeepLinkUaByNewsParser {
    fun parseNews(segments: List<String>): AppLink? =
        if (segments.size == 2 && segments[0] == "news") AppLink.NewsDetails(segments[1]) else null
}

internal class DeepLinkUaByMatchParser {
    fun parseMatch(segments: List<String>): AppLink? =
        if (segments.size == 2 && segments[0] == "match") AppLink.Match(segments[1]) else null
}

internal class DeepLinkUaByTagParser {
    fun parseTag(segments: List<String>): AppLink? =
        if (segments.size == 2 && segments[0] in TAG_FOLDERS) AppLink.Tag(tabType = segments[1]) else null
}

internal class DeepLinkUaByTagTabsParser {
    fun parseTagTabs(segments: List<String>): AppLink? {
        if (segments.size != 3 || segments[0] !in TAG_FOLDERS) return null
        val tag = segments[1]
        // Example: /clubs/x/fixtures gives Calendar("x") and /clubs/x/squad gives LineUp("x"); any
        // other third segment gives null.
        return when (segments[2]) {
            "news" -> AppLink.News(subfolder = tag)
            BLOGS -> AppLink.PostList(subFolder = tag)
            "career" -> AppLink.Career(subFolder = tag)
            "statistics" -> AppLink.Statistics(subFolder = tag)
            "table" -> AppLink.Table(subFolder = tag)
            "fixtures" -> AppLink.Calendar(subFolder = tag)
            "squad" -> AppLink.LineUp(subFolder = tag)
            "transfers" -> AppLink.Transfers(subFolder = tag)
            else -> null
        }
    }
}
