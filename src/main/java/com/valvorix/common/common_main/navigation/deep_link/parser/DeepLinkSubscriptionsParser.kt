/*
 * Recognizes only the exact one-segment path "subscription" and returns the Subscriptions object;
 * empty or longer lists fail the size check before any indexing and give null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.AppLink

internal class DeepLinkSubscriptionsParser {

    fun parseSubscription(segments: List<String>): AppLink? {
        return segments.parseSubscription()
    }

    private fun List<String>.parseSubscription(): AppLink.Subscriptions? = if (size == 1 && this[0] == SUBSCRIPTION) {
        AppLink.Subscriptions
    } else {
        null
    }

    private companion object {
        private const val SUBSCRIPTION = "subscription"
    }
}
