/*
 * A chat screen that loads the chat's messages from the repository, falls back to saved ones when
 * loading fails, and shows an error only when neither gives any. The zero view shows the empty and
 * error states and retries by calling load again. Tapping a message or the reply bar sets or
 * clears replyTo, and send passes it as the parent id; a successful send clears the field and the
 * reply, then reloads. When opened from a push, the push open is tracked each time the view is
 * created.
 */
package chatscreen

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.databinding.FragmentChatBinding
import etalon.valvorix.com.db_module.entity.chat.ChatEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import zeroview.ZeroViewHolder

/**
 * A chat room: its messages, oldest first, and a field to write one; a tap on a message answers it.
 * Opened on a message, it shows that message, and for a reply answers it.
 */
class ChatFragment : Fragment(R.layout.fragment_chat) {

    private val repository: ChatRepository by inject()
    private val analytics: Analytics by inject()
    /**
     * Tapping a message makes it the one being answered.
     */
    private val adapter = ChatAdapter { showReply(it) }
    private lateinit var binding: FragmentChatBinding
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * The message being answered; when null, send sends a plain message.
     */
    private var replyTo: ChatEntity? = null

    /**
     * Read from the arguments on every access, so the arguments must exist, as newInstance sets
     * them.
     */
    private val chatId get() = requireArguments().getString(ARG_CHAT_ID).orEmpty()
    private val chatTitle get() = requireArguments().getString(ARG_CHAT_TITLE)
    private val screenParams get() = AnalyticsScreen.CHAT.params(chatId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentChatBinding.bind(view)
        binding.tvChatTitle.text = chatTitle
        binding.rvChat.adapter = adapter
        // Tapping the reply bar cancels the reply.
        binding.tvChatReply.setOnClickListener { showReply(null) }
        binding.btnChatSend.setOnClickListener { send() }
        // The first handler retries the load; the second receives a text that is tracked as
        // ERROR_NOTIFY_US with this chat's params.
        zeroViewHolder = ZeroViewHolder(binding.ltChatZero, { load() }) {
            analytics.track(AnalyticsEvent.ERROR_NOTIFY_US.withText(it), screenParams)
        }
        // Tracked each time the view is created, including after returning from the back stack.
        if (requireArguments().getBoolean(ARG_PUSH)) {
            analytics.track(AnalyticsEvent.PUSH_OPEN.withText(requireArguments().getString(ARG_PUSH_TYPE).orEmpty()), screenParams)
        }
        load()
    }

    /**
     * Runs in the view's lifecycle scope, so the load is cancelled along with the view.
     */
    private fun load() = viewLifecycleOwner.lifecycleScope.launch {
        val messages = try {
            repository.loadMessages(chatId, chatTitle)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a destroyed view's load is never treated as a failure.
            throw e
        } catch (e: Exception) {
            // On failure, saved messages are used if there are any; with none, the error is shown
            // and the load stops there.
            repository.savedMessages(chatId).ifEmpty { return@launch zeroViewHolder.showError(e) }
        }
        if (messages.isEmpty()) zeroViewHolder.showEmpty() else zeroViewHolder.hide()
        adapter.submit(messages)
        // The message the chat was opened on is shown once; later loads show the newest.
        val opened = messages.indexOfFirst { it.id == requireArguments().getString(ARG_MESSAGE_ID) }
        // Dropping the id from the arguments makes every later lookup miss, so the jump to that
        // message happens only once, even after retries.
        requireArguments().remove(ARG_MESSAGE_ID)
        // e.g. a found message at index 3 scrolls there; with no match among 10 messages it
        // scrolls to index 9.
        binding.rvChat.scrollToPosition(if (opened >= 0) opened else messages.lastIndex)
        // The reply is prefilled only when the opened message was found and the arguments asked
        // for a reply; ARG_IS_REPLY stays, but without the id it has no effect again.
        if (opened >= 0 && requireArguments().getBoolean(ARG_IS_REPLY)) showReply(messages[opened])
    }

    /**
     * Input is trimmed and whitespace-only input is ignored, e.g. "  hi " is sent as "hi".
     */
    private fun send() {
        val text = binding.etChatMessage.text.toString().trim()
        if (text.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                repository.sendMessage(chatId, text, replyTo?.id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the typed text and the reply stay in place, so the user can send
                // again.
                return@launch Toast.makeText(requireContext(), R.string.chat_send_error, Toast.LENGTH_SHORT).show()
            }
            // Only after a successful send: the field and the reply are cleared, and the reload
            // shows the new message.
            binding.etChatMessage.text = null
            showReply(null)
            load()
        }
    }

    /**
     * Sets or clears the message being answered, and shows or hides the bar that names its author
     * and text.
     */
    private fun showReply(message: ChatEntity?) {
        replyTo = message
        binding.tvChatReply.isVisible = message != null
        binding.tvChatReply.text = message?.let { getString(R.string.chat_replying_to, it.user.name, it.text) }
    }

    companion object {
        private const val ARG_CHAT_ID = "arg_chat_id"
        private const val ARG_CHAT_TITLE = "arg_chat_title"
        private const val ARG_MESSAGE_ID = "arg_chat_message_id"
        private const val ARG_IS_REPLY = "arg_is_reply"
        private const val ARG_PUSH = "arg_push"
        private const val ARG_PUSH_TYPE = "arg_push_type"

        /**
         * Packs every input into the arguments bundle that the getters above read; nullable inputs
         * may be stored as null.
         */
        fun newInstance(
            chatId: String,
            chatTitle: String?,
            messageId: String?,
            isReply: Boolean,
            isFromPush: Boolean,
            typeFromPush: String?
        ) = ChatFragment().apply {
            arguments = bundleOf(
                ARG_CHAT_ID to chatId, ARG_CHAT_TITLE to chatTitle, ARG_MESSAGE_ID to messageId,
                ARG_IS_REPLY to isReply, ARG_PUSH to isFromPush, ARG_PUSH_TYPE to typeFromPush
            )
        }
    }
}
