/*
 * Matches three-segment paths whose middle segment is exactly "profile" and returns a Profile
 * carrying the last segment, ignoring the first; every other list gives null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.AppLink

internal class DeepLinkProfileParser {

    fun parseProfile(segments: List<String>): AppLink? {
        return segments.parseProfile()
    }

    private fun List<String>.parseProfile(): AppLink.Profile? = if (size == 3 && this[1] == PROFILE) {
        AppLink.Profile(last())
    } else {
        null
    }

    private companion object {
        private const val PROFILE = "profile"
    }
}
