/*
 * Pairs the target chat id with the message text to send.
 */
package com.valvorix.core.core_network.models.chats

data class SendChatMessageIntent(
    val chatId: String,
    val text: String,
)
