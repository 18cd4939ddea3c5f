/*
 * Gives every fragment transaction from this navigator one shared pair of enter and exit
 * animations; concrete navigators subclass it with their own activity and container.
 */
package com.valvorix.common.common_main.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_resources.R

abstract class AnimatedFragmentNavigator(activity: FragmentActivity, containerId: Int) :
    AppNavigator(activity, containerId) {

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // The same pair also serves as the pop animations, so going back plays the same motion as
        // going forward.
        fragmentTransaction.setCustomAnimations(
            R.anim.fragment_enter,
            R.anim.fragment_exit,
            R.anim.fragment_enter,
            R.anim.fragment_exit
        )
    }
}
