/*
 * Shows each TagItem as a CheckBox, labelled with the tag's title and ticked by its selected
 * state.
 */
package feedtags

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import tagmodel.TagItem

/** The tags as ticks; a tick tells [onCheckedChange] the tag's new state and id. */
class TagsAdapter(private val onCheckedChange: (Boolean, String) -> Unit) : RecyclerView.Adapter<TagsAdapter.Holder>() {
    private var items: List<Any> = emptyList()

    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItems(): List<Any> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every item must be a TagItem; any other type throws ClassCastException here.
        val item = items[position] as TagItem
        // The old listener is removed first, so setting isChecked on a recycled box does not
        // report a change for the tag it showed before.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.tag.title
        holder.box.isChecked = item.isSelected
        holder.box.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked, item.tag.id) }
    }

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)
}
