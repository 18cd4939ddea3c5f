/*
 * Shows the tournaments of one group in a Compose-backed fragment: a back button and the group's
 * title, then a loading view, an error with retry, an empty message or the list. The group's id,
 * type and title come only from the arguments newInstance sets. Id and type reach
 * SelectedTournamentsGroupViewModel through a factory built in onAttach, while the title is drawn
 * straight from the arguments. The view model must not be read before onAttach, since its factory
 * is assigned there.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.feature_tournaments.di.TournamentsComponent
import com.valvorix.features.feature_tournaments.di.TournamentsDependencies
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The tournaments of one group, such as a country's, under the group's title.
 */
class SelectedTournamentsGroupFragment : Fragment() {

    /**
     * Assigned in onAttach; resolving viewModel before that would read an uninitialized lateinit
     * and throw.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<SelectedTournamentsGroupViewModel> { viewModelFactory }

    /**
     * Read on first use; requireArguments throws when the fragment was made without arguments, and
     * a missing key becomes an empty string.
     */
    private val groupId by lazy { requireArguments().getString(ARG_GROUP_ID).orEmpty() }
    private val groupType by lazy { requireArguments().getString(ARG_GROUP_TYPE).orEmpty() }
    private val groupTitle by lazy { requireArguments().getString(ARG_GROUP_TITLE).orEmpty() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dependencies = context.findFeatureDependencies(TournamentsDependencies::class.java)
        // A new TournamentsComponent is built on every attach from the feature dependencies found
        // through the context.
        val component = TournamentsComponent(dependencies)
        viewModelFactory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds the group view model. The cast
            // holds only because viewModel never asks for another class. The ViewModelProvider
            // keeps the created model, so later attaches reuse it without calling create.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.selectedTournamentsGroupViewModel(groupId, groupType) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            // Each state from the view model's container recomposes the content below the title
            // row.
            val state by viewModel.collectAsState()
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = viewModel::onBackClick) {
                        Text(stringResource(R.string.tournaments_group_back), color = ThemeColors.textPrimary.color)
                    }
                    Text(text = groupTitle, color = ThemeColors.textPrimary.color, style = TextStyles.title)
                }
                when {
                    // Checks run in order: loading wins over error, and the empty text shows only
                    // when neither flag is set and the list is empty.
                    state.loading -> LoadingView()
                    state.error -> ErrorView(onRetryClick = viewModel::onRetryClick)
                    state.tournaments.isEmpty() -> Text(
                        text = stringResource(R.string.tournaments_group_empty),
                        modifier = Modifier.padding(16.dp),
                        color = ThemeColors.textSecondary.color,
                        style = TextStyles.body,
                    )
                    else -> LazyColumn {
                        // Tournament ids key the rows; LazyColumn requires unique keys, so two
                        // tournaments with the same id cannot be shown together.
                        items(state.tournaments, key = { it.id }) { tournament ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickableWithLightRipple { viewModel.onTournamentClick(tournament) }
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Coil loads tournament.logo at 32 dp; the null contentDescription
                                // leaves the image out of accessibility, and the name beside it
                                // carries the meaning.
                                AsyncImage(model = tournament.logo, contentDescription = null, modifier = Modifier.size(32.dp))
                                Text(
                                    text = tournament.name,
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = ThemeColors.textPrimary.color,
                                    style = TextStyles.body,
                                )
                            }
                        }
                    }
                }
            }
        }

    companion object {
        private const val ARG_GROUP_ID = "arg_group_id"
        private const val ARG_GROUP_TYPE = "arg_group_type"
        private const val ARG_GROUP_TITLE = "arg_group_title"

        /**
         * This is the only place the arguments are filled; the title is shown as given, and the id
         * and type reach the view model's factory.
         */
        fun newInstance(groupId: String, groupType: String, groupTitle: String): SelectedTournamentsGroupFragment =
            SelectedTournamentsGroupFragment().apply {
                arguments = bundleOf(ARG_GROUP_ID to groupId, ARG_GROUP_TYPE to groupType, ARG_GROUP_TITLE to groupTitle)
            }
    }
}
