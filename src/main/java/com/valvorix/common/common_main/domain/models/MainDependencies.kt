/*
 * Bundles the objects the main screen's link handling needs and builds the link resolver from them
 * once per SubscriptionsHolder. MainDependencies only carries its five values; SubscriptionsHolder
 * reads three of them in its constructor and keeps only the resulting DeepLinkResolver and the
 * AppTypeHolder.
 */
package com.valvorix.common.common_main.domain.models

import com.valvorix.common.common_main.navigation.deep_link.DeepLinkResolver
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkRouter
import com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.InternationalDeepLinkParser
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.core.core_ads.presentation.control.AdsControl

/**
 * What the main screen's link handling is built from.
 */
internal class MainDependencies(
    val darkMode: DarkModeDetector,
    val adsControl: AdsControl,
    val deepLinkIntTagParser: DeepLinkIntTagParser,
    val deepLinkParser: DeepLinkParser,
    val internationalDeepLinkParser: InternationalDeepLinkParser,
)

/**
 * Holds the resolver of the links the app is opened with, made of every parser.
 */
internal class SubscriptionsHolder(dependencies: MainDependencies, val appTypeHolder: AppTypeHolder) {
    /**
     * Inside with, bare names such as uaByTag and profile are fields of the DeepLinkParser, while
     * the DeepLinkIntTagParser and the international blog and news parsers come from other members
     * of dependencies; the router is built during construction, so later resolve calls reuse these
     * parser instances.
     */
    val deepLinkResolver: DeepLinkResolver = with(dependencies.deepLinkParser) {
        DeepLinkRouter(
            uaByTag, uaByBlogs, dependencies.deepLinkIntTagParser, profile,
            dependencies.internationalDeepLinkParser.blog, dependencies.internationalDeepLinkParser.news,
            uaByNews, uaByMatch, uaByTagTabs, uaByPost, uaByUserBlog, subscriptions
        )
    }
}
