/*
 * Renders the onboarding flow from an OnboardingScreenState. While the page list is empty it shows
 * a centered, accent-colored loading spinner. Otherwise it shows a horizontal pager driven by a
 * PagerState the caller supplies, and each page is built from the subtype of its OnboardingItem.
 * The caller's click callbacks pass straight through to the page views, so all actions and page
 * changes are handled by the caller.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.accentColor
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingItem
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingScreenState
import compose.ThemeTokens

@Composable
fun OnboardingScreenView(
    state: OnboardingScreenState,
    pagerState: PagerState,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
    onSubscriptionButtonClick: () -> Unit,
    onAuthorizeClick: () -> Unit,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
) {
    // An empty page list stands for the loading state. Content reads state.pages by index, so it
    // must only run once at least one page exists.
    if (state.pages.isNotEmpty()) {
        Content(
            state = state,
            pagerState = pagerState,
            onSubscriptionPlanClick = onSubscriptionPlanClick,
            onSubscriptionButtonClick = onSubscriptionButtonClick,
            onAuthorizeClick = onAuthorizeClick,
            onSkipPageClick = onSkipPageClick,
            onPushEnableClick = onPushEnableClick,
            onGoogleAuthClick = onGoogleAuthClick,
            onFacebookAuthClick = onFacebookAuthClick,
        )
    } else {
        ProgressView()
    }
}

/**
 * The pager keys each page by its item's class name, so keys stay unique only while each
 * OnboardingItem subtype appears at most once in state.pages.
 */
@Composable
private fun Content(
    state: OnboardingScreenState,
    pagerState: PagerState,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
    onSubscriptionButtonClick: () -> Unit,
    onAuthorizeClick: () -> Unit,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
) {
    // Pages are changed only through pagerState, not by swiping
    HorizontalPager(
        state = pagerState,
        modifier = Modifier,
        userScrollEnabled = false,
        key = { state.pages[it]::class.toString() },
    ) { pageIndex ->
        when (val item = state.pages[pageIndex]) {
            is OnboardingItem.PaySubscription -> {
                // Every page type gets the same onSkipPageClick, and no page index is passed with
                // the call, so the caller has to know which page is being skipped.
                OnboardingPaySubscriptionView(
                    state = item,
                    onSubscriptionPlanClick = onSubscriptionPlanClick,
                    onSubscriptionButtonClick = onSubscriptionButtonClick,
                    onSkipPageClick = onSkipPageClick,
                )
            }

            is OnboardingItem.Authorization -> {
                OnboardingAuthView(
                    onSkipPageClick = onSkipPageClick,
                    onAuthorizeClick = onAuthorizeClick,
                    onGoogleAuthClick = onGoogleAuthClick,
                    onFacebookAuthClick = onFacebookAuthClick,
                    appName = item.appName,
                )
            }

            is OnboardingItem.PushNotifications -> {
                // Selection is read from state.selectedPageIndex, not from pagerState. For
                // example, the page at index 2 gets isPageSelected true only when
                // selectedPageIndex is 2.
                OnboardingPushNotificationsView(
                    item = item,
                    isPageSelected = pageIndex == state.selectedPageIndex,
                    onSkipPageClick = onSkipPageClick,
                    onPushEnableClick = onPushEnableClick,
                )
            }
        }
    }
}

@Composable
private fun ProgressView(modifier: Modifier = Modifier) {
    // The indicator is a fixed 44 dp and sits centered in the Box. With the default Modifier, the
    // Box only wraps it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = modifier.size(44.dp),
            color = ThemeTokens.colors.accentColor,
        )
    }
}
