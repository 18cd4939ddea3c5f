package com.valvorix.common.common_ui.presentation.ui_model.chat

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel

/**
 * A message with text. isOwn: the current user wrote it, so it may be deleted. quote is the
 * message it replies to.
 */
data class MessageItem(
    val id: String,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String,
    val text: String,
    val time: String,
    val isOwn: Boolean,
    val quote: ChatQuoteUIModel?,
) : ScreenItem(id)

/**
 * The replied-to message as a message shows it above its text.
 */
data class ChatQuoteUIModel(
    val messageId: String,
    val authorName: String,
    val text: String,
)

/**
 * A notice in place of a message: a system message (no author) or a deleted one.
 */
data class ChatSystemMessageItem(
    val id: String,
    val text: String,
    val authorId: String,
    val authorName: String,
) : ScreenItem(id)

/**
 * Divides the messages the user has read from the newer ones.
 */
object ChatUnreadDividerItem : ScreenItem("chat_unread_divider")

/**
 * A page of messages on its way.
 */
object ChatLoadingItem : ScreenItem("chat_loading")

/**
 * A page of messages that failed to load; position tells which page (0 is the newest).
 */
data class ChatPageErrorUIModel(
    val position: Int,
) : ScreenItem("chat_page_error_$position")

/**
 * A notice of the chat's hosts shown between the messages.
 */
data class ChatNotificationItem(
    val id: String,
    val text: String,
) : ScreenItem(id)

/**
 * An advert placement between the messages.
 */
data class ChatAdItem(
    val id: String,
    val ad: AdsBannerModel,
) : ScreenItem(id)
