package com.valvorix.core.core_network.mapper

class NewsMapper(
    private val tagsMapper: TagsMapper,
    private val usersMapper: UsersMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
)
