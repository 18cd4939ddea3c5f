/*
 * Holds the whole message list and redraws it on each submit. Each row binds the author's name, a
 * quote of the parent message and the text, and a tap hands the row's message to the callback.
 */
package chatscreen

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.R
import etalon.valvorix.com.db_module.entity.chat.ChatEntity

/** The chat's messages: the author, the message answered, the text. */
class ChatAdapter(private val onMessageClick: (ChatEntity) -> Unit) : RecyclerView.Adapter<ChatAdapter.MessageHolder>() {

    /**
     * Replaced as a whole by submit and never edited in place.
     */
    private var messages = emptyList<ChatEntity>()

    /**
     * Every row is redrawn, because the new list is not compared with the old one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<ChatEntity>) {
        messages = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) = holder.bind(messages[position])

    inner class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.tvChatMessageName)
        private val quote: TextView = view.findViewById(R.id.tvChatMessageQuote)
        private val text: TextView = view.findViewById(R.id.tvChatMessageText)

        fun bind(message: ChatEntity) {
            name.text = message.user.name
            // The name line is hidden when the author's name is empty, so no blank line takes its
            // place.
            name.isVisible = message.user.name.isNotEmpty()
            // The quote reads as the parent's author and text, e.g. author "user1" with text "hi"
            // gives "user1: hi"; with no parent it is null and hidden.
            quote.text = message.parent?.run { "${user.name}: $text" }
            quote.isVisible = message.parent != null
            // A deleted message shows the deleted label in place of its text.
            text.text = if (message.isDeleted) itemView.context.getString(R.string.chat_message_deleted) else message.text
            // The listener is set on every bind, so a recycled row reports the message it now
            // shows.
            itemView.setOnClickListener { onMessageClick(message) }
        }
    }
}
