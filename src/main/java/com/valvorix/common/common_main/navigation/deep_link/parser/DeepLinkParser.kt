/*
 * Owns one instance of each parser below, built together with the DeepLinkParser;
 * SubscriptionsHolder passes them to DeepLinkRouter.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByBlogsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByPostParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagTabsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByUserBlogParser

/**
 * The parsers of the links that every host shares and of the national sites' links.
 */
class DeepLinkParser {
    /**
     * The fields are internal, so only this module can reach them; profile and subscriptions are
     * the two parsers from this package rather than from ua_by.
     */
    internal val profile = DeepLinkProfileParser()
    internal val subscriptions = DeepLinkSubscriptionsParser()
    internal val uaByBlogs = DeepLinkUaByBlogsParser()
    internal val uaByPost = DeepLinkUaByPostParser()
    internal val uaByUserBlog = DeepLinkUaByUserBlogParser()
    internal val uaByNews = DeepLinkUaByNewsParser()
    internal val uaByMatch = DeepLinkUaByMatchParser()
    /**
     * uaByTag and uaByTagTabs accept folders from the same set, but one takes two segments and the
     * other three, so they never both match a path.
     */
    internal val uaByTag = DeepLinkUaByTagParser()
    internal val uaByTagTabs = DeepLinkUaByTagTabsParser()
}
