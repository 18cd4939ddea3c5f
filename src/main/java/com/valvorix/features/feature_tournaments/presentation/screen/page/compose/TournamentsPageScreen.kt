/*
 * Draws one tournaments page from TournamentsPageViewModel's state: a search field above a lazy
 * list whose rows are chosen by item type. The field's text is always state.inputText, and every
 * edit goes back through onSearchTextChanged, so the view model alone changes what the field
 * shows. Clicks on rows, retry and the close button are also handed to the view model, and the
 * screen keeps no state of its own.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.features.feature_tournaments.presentation.model.TournamentItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsCountryItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsEmptyItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsLoadingItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsSectionItem
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModel
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * One page of tournaments, with a search over them: while the search holds text, its results
 * replace the page's rows.
 */
@Composable
fun TournamentsPageScreen(viewModel: TournamentsPageViewModel) {
    // collectAsState subscribes to the Orbit container, and each new state recomposes the whole
    // screen.
    val state by viewModel.collectAsState()
    Column {
        OutlinedTextField(
            value = state.inputText,
            onValueChange = viewModel::onSearchTextChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.tournaments_search)) },
            trailingIcon = {
                if (state.inputText.isNotEmpty()) {
                    // The close button exists only while the field holds text; its handler passes
                    // the state through the reducer's resetSearch and then clearBottomSheet.
                    TextButton(onClick = viewModel::onSearchClosed) { Text(stringResource(R.string.tournaments_search_close)) }
                }
            },
        )
        // Any text at all, even a single space, switches the list to bottomSheetDialogRenderItems;
        // only an empty field shows renderItems.
        val items = if (state.inputText.isNotEmpty()) state.bottomSheetDialogRenderItems else state.renderItems
        LazyColumn {
            items(items) { item ->
                when (item) {
                    // Loading and error rows take the full height of the list's viewport through
                    // fillParentMaxSize; the error's retry calls back into the view model's load.
                    TournamentsLoadingItem -> LoadingView(Modifier.fillParentMaxSize())
                    is ErrorItem -> ErrorView(modifier = Modifier.fillParentMaxSize(), onRetryClick = viewModel::onRetryClick)
                    // The empty message reuses the plain row below but has no click handler.
                    TournamentsEmptyItem -> Row(stringResource(R.string.tournaments_empty))
                    is TournamentsSectionItem -> Text(
                        text = item.title,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        color = ThemeColors.textSecondary.color,
                        style = TextStyles.label,
                    )
                    is TournamentItem -> Row(
                        text = item.tournament.name,
                        modifier = Modifier.clickableWithLightRipple { viewModel.onTournamentClick(item.tournament) },
                    )
                    is TournamentsCountryItem -> Row(
                        text = item.country.name,
                        modifier = Modifier.clickableWithLightRipple { viewModel.onCountryClick(item.country) },
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier comes before fillMaxWidth and padding, so a click area passed in covers
 * the padding too.
 */
@Composable
private fun Row(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = ThemeColors.textPrimary.color,
        style = TextStyles.body,
    )
}
