package com.valvorix.core.core_network.mapper

class TeaserMatchesWidgetMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: CommonMapper,
    private val matchHelperMapper: MatchHelperMapper,
)
