/*
 * Creates a new ChatClient on every call to provideChatClient.
 */
package org.talnotix.mu.di

import android.content.Context
import com.valvorix.core.core_chat.ChatClient

class ChatModule {
    fun provideChatClient(context: Context) = ChatClient()
}
