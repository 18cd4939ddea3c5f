/*
 * Turns a tapped date position into a scroll on the calendar view. It first sets the view's pick
 * mode and then smooth-scrolls three cells past the tapped date.
 */
package etalon.sports.ru.match.world.calendar

import etalon.sports.ru.match.world.calendar.HorizontalCalendarView.Companion.centerPositionOf
import etalon.sports.ru.match.world.calendar.HorizontalCalendarView.Companion.setPickModeOf

internal class DateSelectHandler(private val view: HorizontalCalendarView) : (Int) -> Unit {

    override fun invoke(position: Int) {
        onDateSelected(position)
    }

    private fun onDateSelected(position: Int) {
        setPickModeOf(view, true)
        // The target lies three cells beyond the tap, on the side away from the center. With
        // center 100, a tap on 98 scrolls to 95 and a tap on 103 scrolls to 106. A tap on the
        // center itself takes +3.
        val step = if (centerPositionOf(view) > position) {
            -3
        } else {
            3
        }
        view.smoothScrollToPosition(position + step)
    }
}
