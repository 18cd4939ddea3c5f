/*
 * Gives the width of one date cell as screen width divided by seven with integer truncation, so
 * 1080 px gives 154.
 */
package etalon.sports.ru.match.world.calendar

import etalon.sports.ru.other.DisplayUtils

internal object CalendarDateWidth : () -> Int {

    override fun invoke(): Int = computeDateWidth()

    // Seven dates per screen width
    private fun computeDateWidth() = DisplayUtils.screenWidth() / 7
}
