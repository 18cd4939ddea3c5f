/*
 * Renders the subscription screen as a top bar with a back button above a themed, padded box whose
 * content is chosen from SubscriptionState. Loading takes priority over error, and error takes
 * priority over data. Once subscriptions are present, hasActiveSubscription picks the
 * active-subscription view or the all-plans view. The screen keeps no state of its own; every user
 * action is handed to the caller through the callbacks.
 */
package com.valvorix.features.feature_subscriptions.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionState
import compose.ThemeColors

@Composable
fun SubscriptionScreen(
    state: SubscriptionState,
    onRetryClick: () -> Unit,
    onSubscriptionPlanClick: (period: SubscriptionProductUiModel) -> Unit,
    onSubscriptionButtonClick: () -> Unit,
    onSubscriptionUpgradeClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The top bar sits outside the state-dependent box, so back navigation stays available
        // while loading and on error.
        TopBar(onBackClick = onBackClick)
        // Background is applied before padding, so the colour also fills the 8dp side and 16dp top
        // and bottom margins around the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.screenBackground.toColor())
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp,
                )
        ) {
            // The first matching branch wins, so isLoading with an error set still shows loading.
            // If the screen is not loading, has no error and has null subscriptions, the box stays
            // empty.
            when {
                state.isLoading -> LoadingView()
                state.error != null -> {
                    // Only the retry callback reaches the error view; the error value itself is
                    // not passed.
                    ErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetryClick = onRetryClick
                    )
                }

                // Passing state.subscriptions as renderData below is guarded by this non-null
                // check.
                state.subscriptions != null -> {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Only the active view receives the upgrade callback, and only the
                        // all-plans view receives the subscribe-button callback, so each of these
                        // callbacks can fire only in its own branch.
                        if (state.hasActiveSubscription) {
                            ActiveSubscriptionsScreen(
                                state = state,
                                renderData = state.subscriptions,
                                onSubscriptionPlanClick = onSubscriptionPlanClick,
                                onSubscriptionUpgradeClick = onSubscriptionUpgradeClick
                            )
                        } else {
                            AllSubscriptionsScreen(
                                state = state,
                                renderData = state.subscriptions,
                                onSubscriptionPlanClick = onSubscriptionPlanClick,
                                onSubscriptionButtonClick = onSubscriptionButtonClick
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    // The row spans the full width and centres the back icon vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.topBarBackground.toColor()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The modifiers are applied as clip, then click, then padding, so the 16dp padding lies
        // inside the clickable area and the touch target is the icon plus 16dp on every side, with
        // corners rounded by 8dp.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickableWithNoEffect(onClick = onBackClick)
                .padding(16.dp),
            alignment = Alignment.CenterStart
        )
    }
}
