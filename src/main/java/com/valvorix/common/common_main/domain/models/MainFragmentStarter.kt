/*
 * Creates the root main fragment for the running app type and passes it the start arguments.
 */
package com.valvorix.common.common_main.domain.models

import androidx.fragment.app.Fragment
import com.valvorix.common.common_main.presentation.BaseClubMainFragment
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder

/**
 * Makes the root main screen of the running app type: the club apps' one or the flagman apps' one.
 */
class MainFragmentStarter(private val appTypeHolder: AppTypeHolder) {

    fun newInstance(
        startTabPosition: Int?,
        needOpenSelectMatches: Boolean,
        needOpenMatch: Long?,
        deeplinkUrl: String?,
        deeplinkTitle: Any?
    ): Fragment {
        // The app type group is read on every call; CLUB gives BaseClubMainFragment and every
        // other group gives BaseFlagmanMainFragment.
        val fragment = if (appTypeHolder.getAppTypeGroup() == AppTypeGroup.CLUB) BaseClubMainFragment() else BaseFlagmanMainFragment()
        // The title may be any object and is passed as its toString, so 42 becomes "42" while null
        // stays null.
        return fragment.withArguments(startTabPosition, needOpenSelectMatches, needOpenMatch, deeplinkUrl, deeplinkTitle?.toString())
    }
}
