/*
 * For three segments with "blogs" in the middle, builds IntBlog with the first segment as language
 * and the last as blogID, e.g. ["a","blogs","7"] gives IntBlog(blogID = "7", language = "a");
 * otherwise null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.AppLink

internal class DeepLinkIntBlogParser {

    fun parseBlog(segments: List<String>): AppLink? {
        return segments.parseBlog()
    }

    private fun List<String>.parseBlog(): AppLink.IntBlog? = if (size == 3 && this[1] == BLOGS) {
        AppLink.IntBlog(
            blogID = last(),
            language = first()
        )
    } else {
        null
    }

    private companion object {
        private const val BLOGS = "blogs"
    }
}
