/*
 * Runs the match centre host screen as an Orbit container: state changes go through
 * MatchCenterStateReducer, and one-off requests go to the screen as side effects. At creation it
 * fills the date strip and loads the favourite matches. It then keeps three EventMediator
 * subscriptions open: the live count, which switches the live indicator, and favourite additions
 * and removals, which keep the favourites list in state current. A chosen day is saved to state
 * and then broadcast, so the All matches tab can follow it. The navigation methods call
 * AppNavigator directly and skip the container.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match centre host: the date strip and full calendar, whose chosen day goes to the All
 * matches tab, the live indicator of the Live tab, and the top bar buttons.
 */
internal class MatchCenterMainViewModel(
    private val navigator: AppNavigator,
    private val analyticsInteractor: AllMatchesAnalyticsInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val eventMediator: EventMediator,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val stateReducer: MatchCenterStateReducer,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val dateUtil: DateTimeUIUtils,
) : ViewModel(), ContainerHost<MatchCenterMainState, MatchCenterMainSideEffect> {

    /**
     * Runs once when the container starts. The calendar reduce is synchronous and comes first, so
     * the date strip is filled before anything else. Each of the following calls starts its own
     * intent. The subscriptions each collect for as long as their flow emits, so they run side by
     * side instead of waiting on one another.
     */
    override val container = container<MatchCenterMainState, MatchCenterMainSideEffect>(
        initialState = MatchCenterMainState(),
        onCreate = {
            reduce { stateReducer.refreshCalendar(state) }
            loadFavoriteMatches()
            subscribeOnLiveMatchesCount()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
        },
    )

    /**
     * Favourites come from a single call, not a subscription. On failure state keeps its default
     * list, and the add and remove subscriptions later change whatever list is there.
     */
    private fun loadFavoriteMatches() = intent {
        getFavoriteMatchesInfoInteractor.execute()
            .onSuccessSuspend { favoriteMatches -> reduce { stateReducer.setFavoriteMatches(state, favoriteMatches) } }
    }

    private fun subscribeOnLiveMatchesCount() = intent {
        // The event payload is cast to Int, so only integer counts can be sent under this key. The
        // reducer gets the raw count and decides from it whether to show the indicator.
        eventMediator.subscribe("update_live_matches_count").collect { count ->
            reduce { stateReducer.setShowLiveIndicator(state, count as Int) }
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        // The All matches tab sends the whole teaser model with this key, the match and club headers a FavoriteMatch.
        eventMediator.subscribe("match_added_to_favorite").collect { match ->
            val favorite = (match as? MatchShortTeaserUIModel)?.let { FavoriteMatch(matchId = it.matchId, startTime = it.startTime) }
            // A teaser model is cut down to a FavoriteMatch holding only matchId and startTime.
            // Any other payload goes through a direct cast to FavoriteMatch, so a payload of a
            // third type throws inside this intent.
            reduce { stateReducer.addFavoriteMatch(state, favorite ?: match as FavoriteMatch) }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        // Removal identifies the match by its id alone, so the payload is cast to String.
        eventMediator.subscribe("match_removed_from_favorite").collect { matchId ->
            reduce { stateReducer.removeFavoriteMatch(state, matchId as String) }
        }
    }

    /** Lights the notifications button while some discussion has unread messages. */
    fun loadUnreadDiscussionsCount() = intent {
        // The value is posted as a side effect rather than stored in state, so a screen that isn't
        // collecting side effects at that moment won't see it.
        getUnreadDiscussionsCountInteractor.execute()
            .onSuccessSuspend { count -> postSideEffect(MatchCenterMainSideEffect.CalendarToggle(count > 0)) }
    }

    /**
     * Stored in state through the reducer, so the value is still there after recomposition or
     * configuration change.
     */
    fun setCalendarEnabled(enabled: Boolean) = intent {
        reduce { stateReducer.setCalendarEnabled(state, enabled) }
    }

    /** Selects the day of date and sends it to the All matches tab. */
    fun onSelectedCalendarItem(date: Long) = intent {
        // State is updated before the date is broadcast, so a listener that reads this host's
        // state after the event already sees the new day.
        reduce { stateReducer.selectDate(state, date) }
        eventMediator.send(Event("selected_match_center_date", date))
        // Analytics gets the day as formatted by DateTimeUIUtils.formatDateId, not the raw
        // milliseconds.
        analyticsInteractor.onDateSelected(dateUtil.formatDateId(date))
        // This reads state after the reduce above, so the index comes from the updated selection.
        // The screen gets only the index of the strip's first visible item.
        postSideEffect(MatchCenterMainSideEffect.ScrollHorizontalCalendar(state.initialScrollState.firstVisibleItemIndex))
    }

    fun onShowFullCalendarClick() = intent {
        // If no day has been chosen yet, the calendar opens on the current time. Favourite dates
        // are passed as one start time per favourite match, duplicates included, in the order of
        // the list in state.
        postSideEffect(
            MatchCenterMainSideEffect.ShowFullCalendar(
                selectedDateMs = state.selectedDateMs ?: System.currentTimeMillis(),
                favoriteMatchesDates = state.favoriteMatchesInfo.map { it.startTime },
            )
        )
    }

    fun goBack() = navigator.goBack()

    /**
     * The user id is read from the local source each time this runs, not kept in the view model.
     */
    fun openProfile() = navigator.openProfile(userDataLocalSource.getUserId())

    fun openProfileNotifications() = navigator.openNotifications()

    fun onSearchClick() = navigator.openSearch()
}
