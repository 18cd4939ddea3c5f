/*
 * For three segments with "news" in the middle, builds IntNews with the first segment as language
 * and the last as newsID, e.g. ["a","news","7"] gives IntNews(newsID = "7", language = "a");
 * otherwise null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.AppLink

internal class DeepLinkIntNewsParser {

    fun parseNews(segments: List<String>): AppLink? {
        return segments.parseNews()
    }

    private fun List<String>.parseNews(): AppLink.IntNews? = if (size == 3 && this[1] == NEWS) {
        AppLink.IntNews(
            newsID = last(),
            language = first()
        )
    } else {
        null
    }

    private companion object {
        private const val NEWS = "news"
    }
}
