package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A chat room with the reader's unread count and last read message.
 */
data class ChatFragment(
    val id: String,
    val entityId: String,
    val title: String,
    val image: String?,
    val unreadCount: Int,
    val lastReadMessageId: String?,
) : Fragment.Data {
}
