/*
 * Checks how FullCalendarUIMapper lays out its month pages. Each test runs with UTC and the US
 * locale, set in setUp and undone in tearDown, so day boundaries and the month and weekday names
 * do not depend on the machine. createState is given the same day twice and a list of
 * favourite-match days. The test reads the page at initialPageIndex and the page after it.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper.FullCalendarUIMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

/**
 * The full calendar: one page per month, laid out in weeks from Monday.
 */
@RunWith(RobolectricTestRunner::class)
class FullCalendarUIMapperTest {
    /**
     * Both defaults are captured when the instance is created, before setUp changes them, so that
     * tearDown can restore them.
     */
    private val defaultTimeZone = TimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultTimeZone)
        Locale.setDefault(defaultLocale)
    }

    /**
     * Noon in UTC keeps the instant on the given date under the UTC default zone set in setUp.
     */
    private fun ms(date: String) = LocalDate.parse(date).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun `days are grouped by month, each month starting under its weekday`() {
        // June 2025 begins on a Sunday, July on a Tuesday.
        val state = FullCalendarUIMapper().createState(ms("2025-06-15"), ms("2025-06-15"), listOf(ms("2025-07-04")))

        // The page at initialPageIndex is expected to be the month of the given day, and the next
        // page the month after it.
        val june = state.pages[state.initialPageIndex]
        val july = state.pages[state.initialPageIndex + 1]
        // items holds one entry per day, 30 for June; the leading blank columns are given by
        // firstItemHorizontalPosition, not by extra items.
        assertEquals("June" to 30, june.month to june.items.size)
        assertEquals(listOf("15"), june.items.filter { it.isSelected }.map { it.number })
        // Columns are counted from 0 at Monday, so a month starting on Sunday is at 6 and one
        // starting on Tuesday is at 1.
        assertEquals(6, june.firstItemHorizontalPosition)
        assertEquals(1, july.firstItemHorizontalPosition)
        // The favourite day passed in is marked on July's page, where it falls, and not on June's.
        assertEquals(listOf("4"), july.items.filter { it.hasFavoriteMatches }.map { it.number })
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), state.dayNames)
    }
}
