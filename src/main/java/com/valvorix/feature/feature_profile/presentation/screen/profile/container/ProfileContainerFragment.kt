/*
 * Shows one user's profile, using the id from the fragment arguments and ProfileViewModel's state.
 * Each onResume asks the view model to reload, and this is the only thing that triggers a load, so
 * edits saved on other screens appear when the user returns. The body is a spinner, the profile or
 * a retry view. ProfileContent lays out the avatar and texts, and adds an edit button wired to
 * onEditClick when the profile belongs to the signed-in user.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import com.valvorix.common.common_models.domain.user.UserProfile
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

/**
 * A user's profile: avatar, name, country, since when the user is registered and the bio; the
 * signed-in user's own profile has an edit button.
 */
class ProfileContainerFragment : Fragment(), BackPressHandler {

    private val viewModel: ProfileViewModel by viewModels {
        // orEmpty maps a missing id key to an empty string, but requireArguments throws when the
        // fragment has no arguments at all, so create it through newInstance.
        profileComponent().profileViewModelFactory(requireArguments().getString(ARG_USER_ID).orEmpty())
    }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            ProfileScreen(title = stringResource(R.string.profile_title), onBackClick = viewModel::goBack) {
                when {
                    state.isLoading -> LoadingView()
                    // Because profile is checked before the error fallback, a loaded profile stays
                    // on screen even when a later refresh fails. The !! is needed because a
                    // delegated local cannot be smart cast; the branch condition already
                    // guarantees a non-null profile.
                    state.profile != null -> ProfileContent(state.profile!!, state.isOwn, viewModel::onEditClick)
                    else -> ErrorView(onRetryClick = { viewModel.load() })
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The view model's container loads nothing by itself, so this call covers the first load
        // and every return to the screen.
        viewModel.load()
    }

    companion object {
        private const val ARG_USER_ID = "user_id"

        /**
         * Stores the id under ARG_USER_ID, where the view model factory reads it once.
         */
        fun newInstance(userId: String): ProfileContainerFragment =
            ProfileContainerFragment().apply { arguments = bundleOf(ARG_USER_ID to userId) }
    }
}

/**
 * Lays out a circular avatar beside the name, the optional country and the registration line,
 * followed by the optional bio and, for the owner only, an edit button.
 */
@Composable
private fun ProfileContent(profile: UserProfile, isOwn: Boolean, onEditClick: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Coil loads profile.avatar asynchronously. size and clip make it a 72 dp circle
            // whatever the image's shape, and the null contentDescription leaves it out of
            // accessibility.
            AsyncImage(
                model = profile.avatar,
                contentDescription = null,
                modifier = Modifier.size(72.dp).clip(CircleShape),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(text = profile.name, style = TextStyles.h1, color = ThemeColors.textPrimary.color)
                profile.country?.let { Text(text = it, style = TextStyles.body, color = ThemeColors.textSecondary.color) }
                // createdAt goes into the resource string unchanged, so any formatting comes from
                // the model.
                Text(
                    text = stringResource(R.string.profile_registered_since, profile.createdAt),
                    style = TextStyles.caption,
                    color = ThemeColors.textSecondary.color,
                )
            }
        }
        // A null bio, like a null country, draws nothing instead of an empty line.
        profile.bio?.let {
            Text(text = it, style = TextStyles.body, color = ThemeColors.textPrimary.color, modifier = Modifier.padding(top = 16.dp))
        }
        // isOwn is computed on every load by the view model.
        if (isOwn) {
            Button(onClick = onEditClick, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = stringResource(R.string.profile_edit_title))
            }
        }
    }
}
