/*
 * Shows a strip of dates as fixed-width, centred text cells. setDates replaces the whole list and
 * redraws it, and getDates returns that same list so callers can map a tapped position back to its
 * date.
 */
package etalon.sports.ru.match.world.calendar

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date strip's days, each [dateWidth] wide with its weekday and day of month, today in bold; a
 * tap hands the day's position to [onDateClick].
 */
class CalendarAdapter(
    private val todayPosition: Int,
    private val dateWidth: Int,
    private val onDateClick: (Int) -> Unit,
) : RecyclerView.Adapter<CalendarAdapter.DateHolder>() {

    private var dates: List<Date> = emptyList()
    /**
     * Shows the weekday abbreviation above the day of month, using the locale in force when the
     * adapter is created.
     */
    private val format = SimpleDateFormat("EEE\nd", Locale.getDefault())

    fun setDates(dates: List<Date>) {
        this.dates = dates
        notifyDataSetChanged()
    }

    fun getDates(): List<Date> = dates

    override fun getItemCount() = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DateHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(dateWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
        }
    )

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
        holder.text.text = format.format(dates[position])
        // Bold follows the position fixed at construction, not a date, so after setDates it marks
        // whatever date sits at that index.
        holder.text.typeface = if (position == todayPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The position is read at tap time, not at bind time, so it stays correct after items
        // move; it is NO_POSITION (-1) while the holder has no adapter position.
        holder.text.setOnClickListener { onDateClick(holder.bindingAdapterPosition) }
    }

    class DateHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
