/*
 * Holds eight mapper dependencies, from match helpers to tags, as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class MatchScreenMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val playersMapper: PlayersMapper,
    private val statisticsMapper: StatisticsMapper,
    private val eventsMapper: CoreNetworkMapper,
    private val commonMapper: CommonMapper,
    private val tableMapper: TableMapper,
    private val tagsMapper: TagsMapper,
)
