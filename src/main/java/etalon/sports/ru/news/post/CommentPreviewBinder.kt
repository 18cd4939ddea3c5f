/*
 * Fills the edit preview from a comment item and wires its close icon. The root must contain both
 * ids, and each bind replaces the previous close listener.
 */
package etalon.sports.ru.news.post

import android.view.View
import etalon.sports.ru.news.R
import android.widget.TextView
import jd.CommentItem

/** Shows the comment being edited above the input; its cross ends the editing. */
class CommentPreviewBinder(private val onClose: () -> Unit) {
    fun bind(root: View, item: CommentItem) {
        root.findViewById<TextView>(R.id.txtEditText).text = item.text
        root.findViewById<View>(R.id.imgEditClose).setOnClickListener { onClose() }
    }
}
