/*
 * A RecyclerView adapter over the CountryModel list that the presenter supplies already filtered
 * and marked. Each row is a CheckedTextView that shows the name and is checked by the model's
 * selected flag.
 */
package etalon.sports.ru.user.ui.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.R

/** The countries by name, the selected one checked; a tap picks one. */
class CountryAdapter(private val onClick: (CountryModel) -> Unit) : RecyclerView.Adapter<CountryAdapter.Holder>() {

    private var items: List<CountryModel> = emptyList()

    fun setItems(countries: List<CountryModel>) {
        items = countries
        // Every new list redraws all rows, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The cast requires the root of item_country to be a CheckedTextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = items[position]
        holder.view.text = country.name
        holder.view.isChecked = country.selected
        // The listener is set again on every bind, so a recycled row reports the country it now
        // shows.
        holder.view.setOnClickListener { onClick(country) }
    }

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
