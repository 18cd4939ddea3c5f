/*
 * Opens the configured external URL as a link with the fragment's context; requireContext throws
 * if the fragment is detached.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.config.AppConfig
import etalon.sports.ru.content.other.ContentShareUtils

class OpenContentAction(private val fragment: FeedFragment) : () -> Unit {
    override fun invoke() {
        ContentShareUtils.openLink(
            fragment.requireContext(),
            AppConfig.externalUrl()
        )
    }
}
