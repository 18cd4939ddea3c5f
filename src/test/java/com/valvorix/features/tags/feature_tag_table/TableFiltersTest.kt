/*
 * Drives the table screen's state updater directly, with no network, to check which teams and
 * filter chips a team's table shows as a side, stage or group is picked. Each test first builds an
 * opened state through team(), which runs startLoading and then applyTableData on a fresh
 * TagTableScreenState. It then passes that state through selection calls on the same updater.
 * teams() and chips() read the resulting renderItems, so the assertions see only what the screen
 * would render.
 */
package com.valvorix.features.tags.feature_tag_table

import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TableTeamData
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterSelection
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemSelection
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class TableFiltersTest {
    private val updater = tableStateUpdater()

    /**
     * Builds a table whose rows are the given teams in argument order, each with its index plus
     * one as the only nonzero number; the id is used as the table's name too.
     */
    private fun table(id: String, vararg teams: String) =
        TableRowInfo(id, id, teams.mapIndexed { i, team -> TableTeamData(team, team, "", i + 1, 0, 0, 0, 0, 0, 0, 0) })

    /**
     * All three side tables list the same teams in different orders, so the row order alone tells
     * which side is shown; for example, AWAY starts with c.
     */
    private val league = TableRow(
        "league", "League", TableStageType.REGULAR,
        tables = listOf(table("ALL", "a", "b", "c"), table("HOME", "b", "a", "c"), table("AWAY", "c", "b", "a")),
    )
    /**
     * Team c appears only in group B, which lets the tests see which group the table opens on.
     */
    private val groups = TableRow("groups", "Groups", TableStageType.GROUP, groups = listOf(table("A", "a", "b"), table("B", "c", "d")))

    /**
     * Keeps only team rows, in display order, skipping chips and any other render items.
     */
    private fun TagTableScreenState.teams() = renderItems.filterIsInstance<TableTeamItemUIModel>().map { it.teamId }

    /**
     * The state a team's table reaches once its stages have arrived; the config's category is null
     * here.
     */
    private fun team(id: String, stages: List<TableRow>) =
        updater.applyTableData(updater.startLoading(TagTableScreenState(), TableViewConfig(id, null)), stages)

    @Test
    fun `a side shows its own table of the league and is marked among the sides`() {
        // With AWAY picked, team c sees the AWAY table c, b, a, and the selected chip in the last
        // chip row is the away string in its res-prefixed form.
        val state = updater.selectSide(team("c", listOf(league)), TableFilterSelection(TableCategory.AWAY, "Away"))

        assertEquals(listOf("c", "b", "a"), state.teams())
        assertEquals("[res${R.string.table_side_away}]", state.chips().last().last())
    }

    @Test
    fun `a team's table opens on the stage it plays last, in its group, and another stage and group can be chosen`() {
        val opened = team("c", listOf(league, groups))
        // Given both stages, the table opens on the later one, Groups, and on group B because that
        // group holds c.
        assertEquals(listOf(listOf("League", "[Groups]"), listOf("A", "[B]")), opened.chips())
        assertEquals(listOf("c", "d"), opened.teams())

        // This local shadows the league field for the rest of the test and holds the state after
        // picking the league stage.
        val league = updater.selectStage(opened, TableItemSelection("league", "League"))
        assertEquals(listOf("a", "b", "c"), league.teams())
        // Switching back to Groups and then picking A shows group A's teams, even though c is not
        // in that group.
        val groupA = updater.selectGroup(updater.selectStage(league, TableItemSelection("groups", "Groups")), TableGroupModel("A", "A"))
        assertEquals(listOf("a", "b"), groupA.teams())
    }

    @Test
    fun `another group picked on the stage a team's table opened on keeps that stage marked`() {
        // Picking A on the stage the table opened on moves the group mark to A, while the Groups
        // stage chip stays marked.
        val groupA = updater.selectGroup(team("c", listOf(league, groups)), TableGroupModel("A", "A"))
        assertEquals(listOf(listOf("League", "[Groups]"), listOf("[A]", "B")), groupA.chips())
    }
}
