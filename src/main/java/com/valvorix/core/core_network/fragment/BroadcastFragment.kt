/*
 * Pairs the broadcast's message list with a nested Message type whose only required field is id,
 * so every other message field may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Messages of a match text broadcast in the order the server sends them.
 */
data class BroadcastFragment(
    val messages: List<Message>,
) : Fragment.Data {
    data class Message(
        val id: String,
        val period: String?,
        val time: String?,
        val text: String?,
        val type: String?,
        val important: Boolean?,
    )
}
