package com.valvorix.core.core_network.mapper

class CommentsMapper(
    private val commonMapper: CommonMapper,
)
