/*
 * Finds where a message sits in the chat state's paged items by scanning them in order and
 * returning the position of the first item whose id matches.
 */
package com.valvorix.feature_chat.presentation.screen.chat.tool

import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatState

class MessageIndexFinder {
    // Returns -1 when no message with the given id is present
    fun indexOfMessage(id: String, state: ChatState): Int {
        var index = 0
        state.pages.items.forEach {
            if (it is MessageItem && it.id == id) {
                return index
            }
            // Counts every item, not only messages, so the result is a position in the full mixed
            // list.
            index++
        }
        return -1
    }
}
