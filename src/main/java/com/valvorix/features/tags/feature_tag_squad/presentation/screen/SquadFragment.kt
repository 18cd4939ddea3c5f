/*
 * Hosts the squad tab as a Compose view. Its view model is built through TagSquadComponent from
 * the dependencies found on the context. The screen redraws from the view model's state, and every
 * resume reports the tab as shown.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadComponent
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.compose.SquadScreen
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The squad tab of a team's tag page.
 */
class SquadFragment : Fragment() {

    /**
     * The factory is made on first use, once arguments and context are available; missing ids
     * become empty strings.
     */
    private val viewModel: SquadViewModel by viewModels {
        TagSquadComponent(requireContext().findFeatureDependencies(TagSquadDependencies::class.java)).viewModelFactory(
            requireArguments().getString("arg_tag_id").orEmpty(),
            requireArguments().getString("arg_tag_object_id").orEmpty(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView {
            // Collecting the state here makes the screen recompose on every new SquadState.
            val state by viewModel.collectAsState()
            SquadScreen(state, viewModel)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the tab calls screenShown again.
        viewModel.screenShown()
    }

    companion object {
        /**
         * Uses the same argument keys that the view model factory reads.
         */
        fun newInstance(tagId: String, tagObjectId: String) =
            SquadFragment().apply { arguments = bundleOf("arg_tag_id" to tagId, "arg_tag_object_id" to tagObjectId) }
    }
}
