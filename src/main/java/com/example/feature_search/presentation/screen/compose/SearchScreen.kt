/*
 * Draws the search screen from the view model's state. The top row holds an optional back button
 * and the query field. Below it the screen shows exactly one of a spinner, an error with retry, a
 * prompt, a no-results message, or the results grouped into titled sections by category. Text
 * edits and clicks go to the view model; the screen keeps no state of its own.
 */
package com.example.feature_search.presentation.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.feature_search.presentation.screen.view_model.SearchViewModel
import com.valvorix.common.common_models.domain.tags.SearchTag
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * A search field over the found teams, tournaments and players, each kind under its title.
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel, canGoBack: Boolean) {
    // Collects the Orbit container's state, so every reduce in the view model recomposes the
    // screen.
    val state by viewModel.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (canGoBack) {
                TextButton(onClick = viewModel::onBackClick) {
                    Text(stringResource(R.string.search_back), color = ThemeColors.textPrimary.color)
                }
            }
            // Shows the raw, untrimmed text and sends every edit to onQueryChanged, which decides
            // whether to search.
            OutlinedTextField(
                value = state.query,
                onValueChange = viewModel::onQueryChanged,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 8.dp),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.search_hint)) },
            )
        }
        // Copied to a local so the null check below smart-casts it for isEmpty and filter.
        val results = state.results
        // Order matters: loading and error come before results, so a spinner replaces old results
        // while a new search runs. Null results mean no answer yet or too short a query, and an
        // empty list means nothing was found.
        when {
            state.loading -> LoadingView()
            state.error -> ErrorView(onRetryClick = viewModel::onRetryClick)
            results == null -> Message(stringResource(R.string.search_prompt))
            results.isEmpty() -> Message(stringResource(R.string.search_empty))
            else -> LazyColumn {
                // Sections follow TagCategory declaration order, not the order of the results. A
                // category with no hits gets neither a title nor rows.
                TagCategory.entries.forEach { category ->
                    val found = results.filter { it.category == category }
                    if (found.isNotEmpty()) {
                        // The section key is the bare category name. It can never equal a row key,
                        // because row keys always contain a dash.
                        item(key = category.name) { SectionTitle(stringResource(category.title())) }
                        // Category and id together keep keys unique across sections, which
                        // LazyColumn requires. For example, a team and a player that both have id
                        // 7 become FOOTBALL_TEAM-7 and FOOTBALL_PLAYER-7.
                        items(found, key = { "${it.category}-${it.id}" }) { tag ->
                            TagRow(tag, onClick = { viewModel.onTagClick(tag) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when is exhaustive over the enum, so a new category fails to compile until it has a section
 * title.
 */
private fun TagCategory.title() = when (this) {
    TagCategory.FOOTBALL_TEAM -> R.string.search_section_teams
    TagCategory.FOOTBALL_TOURNAMENT -> R.string.search_section_tournaments
    TagCategory.FOOTBALL_PLAYER -> R.string.search_section_players
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = ThemeColors.textSecondary.color,
        style = TextStyles.label,
    )
}

@Composable
private fun TagRow(tag: SearchTag, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickableWithLightRipple(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo loads asynchronously and is clipped to a 32dp circle.
        AsyncImage(model = tag.logo, contentDescription = null, modifier = Modifier.size(32.dp).clip(CircleShape))
        Text(
            text = tag.name,
            modifier = Modifier.padding(start = 12.dp),
            color = ThemeColors.textPrimary.color,
            style = TextStyles.body,
        )
    }
}

@Composable
private fun Message(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = ThemeColors.textSecondary.color,
        style = TextStyles.body,
    )
}
