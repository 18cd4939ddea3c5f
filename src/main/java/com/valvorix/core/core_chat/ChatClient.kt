package com.valvorix.core.core_chat

/**
 * The connection to the chat service, shared by the chat features.
 */
class ChatClient
