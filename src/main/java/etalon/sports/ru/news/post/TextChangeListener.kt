package etalon.sports.ru.news.post

import databinding.ActivityNewsBinding

// Enables the send button only while the input field has text.
internal class TextChangeListener(
    private val binding: ActivityNewsBinding,
) : kotlin.Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(charSequence: CharSequence, p2: Int, p3: Int, p4: Int) {
        // Reads the field's current length instead of the callback arguments, so any change
        // updates the button.
        binding.sendButton.isEnabled = binding.editText.length() > 0
    }
}
