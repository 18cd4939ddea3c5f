package com.valvorix.core.core_network.mapper

class ChatMapper(
    private val chatMessagesMapper: ChatMessagesMapper,
)
