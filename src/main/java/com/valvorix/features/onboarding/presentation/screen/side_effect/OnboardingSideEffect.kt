/*
 * One-shot events that the onboarding view model sends to its view: move the pager, or report a
 * failed sign-in.
 */
package com.valvorix.features.onboarding.presentation.screen.side_effect

sealed interface OnboardingSideEffect {
    /** Scroll the pager to the page at [index]. */
    data class SelectPage(val index: Int) : OnboardingSideEffect

    /** A sign-in failed. */
    data object ShowError : OnboardingSideEffect
}
