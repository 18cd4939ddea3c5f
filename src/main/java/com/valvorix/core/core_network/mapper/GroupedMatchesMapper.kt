/*
 * Turns tournament stage groups into a map from stage key to match items, ordered by key.
 * groupByStage flattens all groups into their stages, converts each stage's match nodes through
 * mapMatch, and builds a one-entry map per stage. merge then joins entries that share a key and
 * sorts each joined list with matchComparator. All-digit stage names are rewritten by
 * formatStageKey before they become keys.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.core.core_network.fragment.MatchNodeFragment
import com.valvorix.core.core_network.tournamentstages

class GroupedMatchesMapper(
    private val commonMapper: CommonMapper,
) {

    /**
     * A null node yields null, which the mapNotNull in groupByStage drops.
     */
    private fun mapMatch(matchNode: MatchNodeFragment?): MatchItem? {
        return matchNode?.let { matchNodeFragment ->
            matchNodeFragment.details.let { matchNodeDetails ->
                MatchItem(
                    id = matchNodeFragment.id,
                    status = commonMapper.mapStatus(
                        matchNodeDetails.tournamentInfo?.tournament,
                        matchNodeDetails.scheduledAt
                    ),
                    info = matchNodeDetails.statusInfo.value,
                    format = commonMapper.mapCompetitionFormat(matchNodeDetails.format)
                )
            }
        }
    }

    /**
     * Called only with non-empty names, because reduce throws on an empty string. An all-digit
     * name n becomes "(n-1)/n", so "16" becomes "15/16", while "Final" stays "Final".
     */
    private fun formatStageKey(str: String) =
        if (str.map { it.isDigit() }.reduce { a, b -> a && b })
            "${str.toInt() - 1}/$str"
        else
            str

    /**
     * Returns null only when stages is null; null groups and null stages add nothing.
     */
    fun groupByStage(stages: List<tournamentstages.StageGroup?>?): Map<String, List<MatchItem>>? = stages?.let{
        stages.flatMap { group ->
            group?.stages ?: emptyList()
        }.map { stage ->
            mutableMapOf<String, List<MatchItem>>().apply {
                val matches = stage?.matches?.mapNotNull { matchHolder ->
                    mapMatch(matchHolder?.node?.matchNode)
                }
                stage?.let {
                    // A stage gets no entry when none of its matches could be mapped or when its
                    // name is empty.
                    if (!matches.isNullOrEmpty() && stage.name.isNotEmpty()) {
                        put(
                            formatStageKey(stage.name),
                            matches
                        )
                    }
                }
            }
        }.merge()
    }

    /**
     * Соединяет списки матчей per-group в единый SortedMap:
     * ключ = stageName, значение = список матчей, все группы объединённы.
     * Матчи внутри каждой записи сортируются методом [matchComparator].
     * Записи отсортированы лекскографически
     * */
    private fun List<Map<String, List<MatchItem>>>.merge() =
        fold(mutableMapOf<String, MutableList<MatchItem>>()) { acc, map ->
            map.forEach { (key, matches) ->
                acc.getOrPut(key) { mutableListOf() }.addAll(matches)
            }
            // Every list is re-sorted after each group, so all lists are sorted when the fold
            // ends. Keys are later compared as strings, so "10/11" comes before "2/3".
            acc.mapValues { (_, matches) ->
                matches.sortedWith(matchComparator).toMutableList()
            }.toMutableMap()
        }.toSortedMap(naturalOrder()) // сортируем записи словаря лексикографически

    /**
     * DOMESTIC_LEAGUE items sort ahead of every other format, and all other pairs compare equal.
     * Because sortedWith is stable, equal items keep their arrival order: group order first, then
     * match order.
     */
    private val matchComparator =
        Comparator { a: MatchItem, b: MatchItem ->
            when {
                a.format == b.format -> 0
                a.format == TournamentCompetitionFormat.DOMESTIC_LEAGUE -> -1
                b.format == TournamentCompetitionFormat.DOMESTIC_LEAGUE -> 1
                else -> 0
            }
        }
}
