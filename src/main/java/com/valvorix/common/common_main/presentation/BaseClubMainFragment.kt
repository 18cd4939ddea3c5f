/*
 * Gives the club apps a three-tab main screen of feed, club page and match centre, so matchesTab
 * moves to 2. Both club tabs read the club tag from appTypeControl only when the tab is shown, not
 * when the list is built.
 */
package com.valvorix.common.common_main.presentation

import androidx.fragment.app.Fragment
import com.valvorix.common.common_main.di.common_main_module.CommonMainInjector
import com.valvorix.common.common_main.presentation.control.AppTypeControl
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import com.valvorix.common.common_resources.R

/**
 * The main screen of the club apps: the club's news feed first, then the club's own page and the
 * matches.
 */
open class BaseClubMainFragment : BaseFlagmanMainFragment() {

    lateinit var resourcePresenter: ResourcePresenter

    lateinit var appTypeControl: AppTypeControl

    /**
     * Overridden so the call passes this as BaseClubMainFragment, choosing the injector overload
     * for that type instead of the base one.
     */
    override fun inject(injector: CommonMainInjector) = injector.inject(this)

    override val matchesTab = 2

    override fun tabs(): List<Pair<String, () -> Fragment>> = listOf(
        resourcePresenter.getString(R.string.main_tab_feed) to { ClubFeedMainFragment.newInstance(appTypeControl.clubTagId()) },
        resourcePresenter.getString(R.string.main_tab_club) to {
            TagsMainFragment.newInstanceInTabMode(appTypeControl.clubTagId(), isInTabMode = true)
        },
        resourcePresenter.getString(R.string.main_tab_matches) to { MatchCenterMainFragment.newInstance() },
    )
}
