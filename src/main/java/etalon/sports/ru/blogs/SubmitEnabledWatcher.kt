/*
 * Text-change callback that enables submit only while the comment input is non-empty.
 */
package etalon.sports.ru.blogs

import hc.BlogPostBinding

private class SubmitEnabledWatcher(private val binding: BlogPostBinding) :
        (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The length is read from the input view itself, so the callback's arguments are ignored.
        binding.submitButton.isEnabled = binding.commentInput.length() > 0
    }
}
