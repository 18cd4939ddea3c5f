/*
 * Nests an optional Author inside the message. Because createdAtStamp, isDeleted and isSystem are
 * required, a parsed message always carries all three.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A chat message; author is null for a system message, text is null once deleted.
 */
data class ChatMessageFragment(
    val id: String,
    val chatId: String,
    val author: Author?,
    val text: String?,
    val createdAtStamp: Int,
    val isDeleted: Boolean,
    val isSystem: Boolean,
) : Fragment.Data {
    data class Author(
        val id: String,
        val name: String,
        val avatar: String?,
    )
}
