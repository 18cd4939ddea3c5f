/*
 * Wraps the text, which toString returns unchanged.
 */
package wysiwyg

/** An error that the editor page reports, with its text. */
class WysiwygError(private val text: String) {
    override fun toString() = text
}
