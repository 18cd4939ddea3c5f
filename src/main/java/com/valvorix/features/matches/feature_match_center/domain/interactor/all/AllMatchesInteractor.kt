/*
 * Turns a timestamp into a year-month-day string and asks MatchesRepository for that day's
 * tournaments and matches, filtered by a match state. Both public entry points go through load.
 * The day entry passes MATCH_NOT_STARTED, and the live entry passes MATCH_LIVE with the current
 * time.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Loads the match centre's tournaments with their matches, for a day or live now. The day of a
 * date is taken in the device's time zone.
 */
class AllMatchesInteractor(
    private val repository: MatchesRepository,
) {
    /** All matches of the day that date (in milliseconds) falls on. */
    suspend fun execute(date: Long): OperationResult<MatchCenterResponse> =
        load(date, MatchState.MATCH_NOT_STARTED)

    /** The matches live now. */
    suspend fun getLiveMatches(): OperationResult<MatchCenterResponse> =
        load(System.currentTimeMillis(), MatchState.MATCH_LIVE)

    /**
     * The same zone both formats the day and is sent as its ID, so the date string and the zone
     * the repository gets always agree.
     */
    private suspend fun load(date: Long, matchState: MatchState): OperationResult<MatchCenterResponse> {
        // Read on every call, so a change of the device zone takes effect on the next load.
        val timeZone = TimeZone.getDefault()
        // A new formatter on each call keeps formatters from being shared between concurrent
        // loads. Locale.US keeps the digits ASCII whatever the device language. A time of 23:30
        // UTC falls on the next day in a zone two hours ahead.
        val day = SimpleDateFormat(DATE_FORMAT, Locale.US).apply { this.timeZone = timeZone }.format(Date(date))
        // timeZone.id is the zone's ID string, not an offset.
        return repository.loadTournamentsWithMatches(day, timeZone.id, matchState)
    }

    private companion object {
        /**
         * Gives a zero-padded, ten-character day string, which is the selectedDate form
         * MatchesRepository expects.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
