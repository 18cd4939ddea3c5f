/*
 * Turns the two-method item selection callback into one replaceable lambda: until doOnItemSelected
 * sets an action, selections run a no-op, and clearing the selection is always ignored.
 */
package listener

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener : AdapterView.OnItemSelectedListener {

    private var onItemSelected: (AdapterView<*>?, View?, Int, Long) -> Unit = { _, _, _, _ -> }

    fun doOnItemSelected(action: (AdapterView<*>?, View?, Int, Long) -> Unit) {
        // Replaces any earlier action, so only the most recently set one runs.
        onItemSelected = action
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        onItemSelected.invoke(parent, view, position, id)

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
