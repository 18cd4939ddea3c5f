/*
 * Horizontal date strip built on a RecyclerView. initialize() fills one Date per day from two
 * years back to two years ahead, with three padding days at each end, then attaches a
 * start-gravity snap helper, ScrollableLayoutManager and a scroll listener. When scrolling
 * settles, the listener takes the cell three after the first visible one as the center and stores
 * it as selected. It then reports that date through onPickDate, tagged "pick" or "switch" from
 * pickMode. DateSelectHandler sets pickMode before its scroll, and reading the tag clears it.
 * initialize() must run before calendarAdapter is first used, because the adapter captures
 * todayPosition.
 */
package etalon.sports.ru.match.world.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class HorizontalCalendarView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private var dates = ArrayList<Date>()

    private var selectedPosition: Int = 0

    /**
     * Index of today in dates, valid only after initialize(); scrollToNext and scrollToPrevious
     * aim around it.
     */
    var todayPosition: Int = 0

    private var pickMode = false

    /**
     * lateinit, so it must be assigned before the first idle scroll state; otherwise the access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onPickDate: (String, Date) -> Unit

    lateinit var onScrolledListener: (LinearLayoutManager, Int, Int) -> Unit

    /**
     * The scroll listener overwrites this with each settled center date.
     */
    private var todayCalendar: Calendar = Calendar.getInstance()

    /**
     * Both range bounds are fixed when the view is constructed, two years either side of that
     * moment.
     */
    private val minDateCalendar = Calendar.getInstance().apply {
        add(Calendar.YEAR, -2)
    }

    private val maxDateCalendar = Calendar.getInstance().apply {
        add(Calendar.YEAR, 2)
    }

    private val calendarAdapter: CalendarAdapter by lazy {
        CalendarAdapter(todayPosition, calendarDateWidth, DateSelectHandler(this))
    }

    val calendarDateWidth: Int by lazy(CalendarDateWidth)


    fun initialize() {
        val today = Calendar.getInstance()
        val calendar = GregorianCalendar()
        calendar.time = minDateCalendar.time
        // Three padding days before the earliest real date let that date reach the center cell.
        calendar.add(Calendar.DATE, -3)
        var date = calendar.time
        calendar.time = maxDateCalendar.time
        calendar.add(Calendar.DATE, 3)
        val until = calendar.time
        // The loop is inclusive of until, and each Date comes fresh from calendar.time, so no list
        // entry shares an instance.
        while (!date.after(until)) {
            dates.add(date)
            calendar.time = date
            calendar.add(Calendar.DATE, 1)
            date = calendar.time
        }
        // Counts whole elapsed days from the min date, truncated, then adds the three padding
        // days. With 731 days and some hours elapsed, todayPosition is 734, which is the index of
        // today's Date.
        todayPosition = TimeUnit.MILLISECONDS.toDays(
            (today.timeInMillis - minDateCalendar.timeInMillis).absoluteValue
        ).toInt() + 3
        selectedPosition = todayPosition


        // Start gravity keeps the first visible cell aligned, and getPositionOfCenterItem depends
        // on that when it adds three.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
        adapter = calendarAdapter
        isHorizontalScrollBarEnabled = false
        layoutManager =
            ScrollableLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Placing the cell three before today first in view puts today in the center slot.
        scrollToPosition(todayPosition - 3)
        addOnScrollListener(object : OnScrollListener() {
            // Starts null, so the first settle always reports; afterwards, settling again on the
            // same date reports nothing.
            private var selectedDate: Date? = null

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        val position = centerPositionOf(this@HorizontalCalendarView)
                        val date = adapterOf(this@HorizontalCalendarView).getDates().get(position)
                        todayCalendarOf(this@HorizontalCalendarView).time = date
                        setSelectedPositionOf(this@HorizontalCalendarView, position)
                        val currentDate = adapterOf(this@HorizontalCalendarView)
                            .getDates()[selectedPositionOf(this@HorizontalCalendarView)]

                        if (selectedDate != currentDate) {
                            selectedDate = currentDate
                            // switchTypeOf runs only when the date changed, and it clears
                            // pickMode. If a tap settles on the already reported date, pickMode
                            // stays set for the next change.
                            onPickDate(
                                switchTypeOf(this@HorizontalCalendarView),
                                currentDate
                            )
                        }
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                onScrolledListener(recyclerView.layoutManager as LinearLayoutManager, dx, dy)
            }
        })
        calendarAdapter.setDates(dates)
    }

    /**
     * Distance is measured from the center cell. With center 400 and today 734, the distance is
     * 334, so the view jumps to 744 and then animates back to 731.
     */
    fun scrollToNext() {
        // Jump near today first so that the smooth scroll stays short
        if (isFarFromCenter(distance(todayPosition, getPositionOfCenterItem()))) {
            scrollToPosition(todayPosition + 10)
        }
        smoothScrollToPosition(todayPosition - 3)
    }

    /**
     * Mirror of scrollToNext: a far center jumps to today minus ten, then the view animates
     * forward to today plus three.
     */
    fun scrollToPrevious() {
        // Jump near today first so that the smooth scroll stays short
        if (isFarFromCenter(distance(todayPosition, getPositionOfCenterItem()))) {
            scrollToPosition(todayPosition - 10)
        }
        smoothScrollToPosition(todayPosition + 3)
    }

    /**
     * NO_POSITION passes straight through when no cell is laid out.
     */
    private fun getPositionOfCenterItem(): Int {
        val centerPosition =
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Seven dates fill the width, so the center one is three after the first
        return if (centerPosition == NO_POSITION) {
            NO_POSITION
        } else {
            centerPosition + 3
        }
    }

    /**
     * The limit is strict, so a distance of exactly ten skips the jump.
     */
    private fun isFarFromCenter(difference: Int): Boolean {
        return difference > 10
    }

    private fun distance(first: Int, second: Int): Int = (first - second).absoluteValue

    /**
     * Reading the type is one-shot: the result is the lowercased enum name, "pick" or "switch",
     * and pickMode is reset to false.
     */
    private fun getSwitchType(): String {
        val type = when (pickMode) {
            true -> SwitchType.PICK
            else -> SwitchType.SWITCH
        }.name.lowercase()
        resetPickMode()
        return type
    }

    private fun resetPickMode() {
        pickMode = false
    }

    /**
     * These accessors let DateSelectHandler and the scroll listener reach private state.
     * switchTypeOf also clears pickMode as a side effect.
     */
    companion object {

        fun adapterOf(view: HorizontalCalendarView): CalendarAdapter = view.calendarAdapter

        fun selectedPositionOf(view: HorizontalCalendarView): Int = view.selectedPosition

        fun centerPositionOf(view: HorizontalCalendarView): Int = view.getPositionOfCenterItem()

        fun todayCalendarOf(view: HorizontalCalendarView): Calendar = view.todayCalendar

        fun switchTypeOf(view: HorizontalCalendarView): String = view.getSwitchType()

        fun setSelectedPositionOf(view: HorizontalCalendarView, position: Int) {
            view.selectedPosition = position
        }

        fun setPickModeOf(view: HorizontalCalendarView, value: Boolean) {
            view.pickMode = value
        }
    }

    private enum class SwitchType {
        PICK,
        SWITCH
    }
}
