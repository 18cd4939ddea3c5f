/*
 * A TextWatcher that ignores the before and during callbacks and hands the edited text to one
 * block after each change.
 */
package ci

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher : TextWatcher {
    /**
     * Starts as a block that does nothing, so changes before onAfterTextChanged is called are
     * ignored; a later call replaces the earlier block.
     */
    private var onAfter: (Editable?) -> Unit = {}

    fun onAfterTextChanged(block: (Editable?) -> Unit) {
        onAfter = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = onAfter(s)
}
