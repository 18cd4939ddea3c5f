/*
 * Maps the path segments of an incoming link to an AppLink by asking parsers in a fixed order and
 * returning the first non-null result. resolve tries the profile and subscription parsers first.
 * It then uses only the international parsers when the host equals INTERNATIONAL_HOST, and only
 * the UaBy parsers for every other host. Each parser gets the same segment list and none share
 * state here, so their order alone decides which one wins.
 */
package com.valvorix.common.common_main.navigation.deep_link

import com.valvorix.common.common_main.navigation.app_links.AppLink
import com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkProfileParser
import com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkSubscriptionsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntBlogParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByBlogsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByPostParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagTabsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByUserBlogParser

internal class DeepLinkRouter(
    private val deepLinkUaByTagParser: DeepLinkUaByTagParser,
    private val deepLinkUaByBlogsParser: DeepLinkUaByBlogsParser,
    private val deepLinkIntTagParser: DeepLinkIntTagParser,
    private val deepLinkProfileParser: DeepLinkProfileParser,
    private val deepLinkIntBlogParser: DeepLinkIntBlogParser,
    private val deepLinkIntNewsParser: DeepLinkIntNewsParser,
    private val deepLinkUaByNewsParser: DeepLinkUaByNewsParser,
    private val deepLinkUaByMatchParser: DeepLinkUaByMatchParser,
    private val deepLinkUaByTagTabsParser: DeepLinkUaByTagTabsParser,
    private val deepLinkUaByPostParser: DeepLinkUaByPostParser,
    private val deepLinkUaByUserBlogParser: DeepLinkUaByUserBlogParser,
    private val deepLinkSubscriptionsParser: DeepLinkSubscriptionsParser
) : DeepLinkResolver {

    /**
     * Returns true only for the single segment "subscription". Profile and host-specific paths
     * return false here, even though resolve can turn them into links.
     */
    override fun canHandle(segments: List<String>): Boolean {
        return deepLinkSubscriptionsParser.parseSubscription(segments) != null
    }

    override fun resolve(host: String, segments: List<String>): AppLink? {
        return resolveCommonParser(segments)
            ?: if (host == INTERNATIONAL_HOST) {
                resolveIntParsers(segments)
            } else {
                resolveUaByParsers(segments)
            }
    }

    /**
     * Profile needs exactly three segments and subscription exactly one, so both can't match the
     * same list and their order does not change the result.
     */
    private fun resolveCommonParser(segments: List<String>): AppLink? {
        return deepLinkProfileParser.parseProfile(segments)
            ?: deepLinkSubscriptionsParser.parseSubscription(segments)
    }

    /**
     * Each parser runs only if every earlier one returned null, so moving a parser up gives it
     * priority for any path that several parsers accept.
     */
    private fun resolveUaByParsers(segments: List<String>): AppLink? {
        return deepLinkUaByBlogsParser.parseBlogs(segments)
            ?: deepLinkUaByPostParser.parsePost(segments)
            ?: deepLinkUaByUserBlogParser.parseUserBlog(segments)
            ?: deepLinkUaByNewsParser.parseNews(segments)
            ?: deepLinkUaByMatchParser.parseMatch(segments)
            ?: deepLinkUaByTagParser.parseTag(segments)
            ?: deepLinkUaByTagTabsParser.parseTagTabs(segments)
    }

    /**
     * With three segments these parsers need different second segments (a tag subfolder, "blogs"
     * or "news"), so their order matters only where the tag parser's four-segment case is
     * concerned.
     */
    private fun resolveIntParsers(segments: List<String>): AppLink? {
        return deepLinkIntTagParser.parseTag(segments)
            ?: deepLinkIntBlogParser.parseBlog(segments)
            ?: deepLinkIntNewsParser.parseNews(segments)
    }

    companion object {
        private const val INTERNATIONAL_HOST = "sports-portal.example"
    }
}
