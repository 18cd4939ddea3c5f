/*
 * Holds one blog parser and one news parser, which SubscriptionsHolder hands to DeepLinkRouter.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

/**
 * The parsers of the international site's blog and news links.
 */
class InternationalDeepLinkParser {
    internal val blog = DeepLinkIntBlogParser()
    internal val news = DeepLinkIntNewsParser()
}
