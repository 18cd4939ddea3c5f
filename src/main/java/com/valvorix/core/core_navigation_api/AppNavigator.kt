package com.valvorix.core.core_navigation_api

/**
 * Opens the app's screens for the features.
 */
interface AppNavigator {
    fun goBack()

    /** Leaves the screens opened over the main screen and shows it. */
    fun openMainScreen()

    fun openAuthScreen()

    fun openProfile(profileId: String)

    fun openSearch()

    fun openNotifications()

    fun openMatch(matchId: String)

    /** Opens the match screen on the tab named [tabName] (a MatchTab name). */
    fun openMatchTab(matchId: String, tabName: String)

    fun openUrl(url: String)

    /** Lets the user pick an app to open [url] with. */
    fun openChooser(url: String)

    fun openTag(id: String)

    /** Opens a tour of a tournament, in [mode] such as "CALENDAR". */
    fun openTournamentTour(tournamentId: String, mode: String, tour: Int)

    fun navigateToPlayer(id: String)
}
