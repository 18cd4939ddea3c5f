/*
 * Maps domain chat messages to list items, picking the item kind from the message flags and taking
 * texts from ResourceManager. A normal message's time comes from the DateFormatter, shown without
 * the year. Quoted messages become a quote model, with the deleted text in place of the text of a
 * deleted quote.
 */
package com.valvorix.common.common_ui.presentation.mapper.chat

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatQuoteUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatSystemMessageItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Chat messages as list items: a system or deleted message becomes a notice, any other a message
 * with its time; a message is own when its author is [myUserId] (empty: nobody).
 */
class ChatMessagesUIMapper(
    private val dateFormatter: DateTimeUIUtils.DateFormatter,
    private val resourceManager: ResourceManager,
) {

    /**
     * The system flag is checked before the deleted flag, so a message that is both becomes a
     * system notice.
     */
    fun map(message: ChatMessage, myUserId: String): ScreenItem =
        when {
            // System notices carry no author.
            message.isSystem -> ChatSystemMessageItem(message.id, message.text, authorId = "", authorName = "")
            // A deleted message keeps its author but shows the shared deleted text in place of its
            // own.
            message.isDeleted -> ChatSystemMessageItem(message.id, deletedText(), message.authorId, message.authorName)
            else -> MessageItem(
                id = message.id,
                authorId = message.authorId,
                authorName = message.authorName,
                authorAvatar = message.authorAvatar,
                text = message.text,
                time = dateFormatter.formatDateTime({ resourceManager.getString(it) }, message.createdAt, withYear = false),
                isOwn = myUserId.isNotEmpty() && message.authorId == myUserId,
                quote = message.quotedMessage?.let { quoted ->
                    ChatQuoteUIModel(quoted.id, quoted.authorName, if (quoted.isDeleted) deletedText() else quoted.text)
                },
            )
        }

    /**
     * The same resource is used for deleted messages and deleted quotes.
     */
    private fun deletedText() = resourceManager.getString(R.string.chat_message_deleted)
}
