/*
 * This fragment fetches a user through loadUser on the view's lifecycle scope each time it
 * resumes. It fills the layout through show; both methods are open so that Auth can change what is
 * loaded and shown. A failed load goes to the ZeroViewHolder built in onViewCreated. The id to
 * load travels in the arguments that newInstance sets.
 */
package etalon.sports.ru.user.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import zeroview.ZeroViewHolder

/** A user's profile: the avatar, nickname, country, bio and days on the site; loaded each time it shows. */
open class User : Fragment(R.layout.fragment_user) {

    protected val repository: UserRepository by inject()

    /**
     * This is null until onViewCreated; load runs only from onResume, which comes after the view
     * exists.
     */
    private var zero: ZeroViewHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // load itself is handed to the holder, along with a callback that tracks ERROR_NOTIFY_US
        // with the given text when the host is a BaseActivity.
        zero = ZeroViewHolder(view.findViewById(R.id.userZero), ::load) { text ->
            (activity as? BaseActivity)?.trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text))
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * A missing id argument becomes an empty string rather than a null.
     */
    protected open suspend fun loadUser(): UserAuthorizedModel = repository.user(requireArguments().getString(ARG_USER_ID).orEmpty())

    protected open fun show(view: View, user: UserAuthorizedModel) {
        // The content is revealed only after a successful load; a failed load leaves its
        // visibility as it was.
        view.findViewById<View>(R.id.userContent).isVisible = true
        view.findViewById<ImageView>(R.id.userAvatar).loadCircleImage(user.avatarUrl)
        view.findViewById<TextView>(R.id.userNickname).text = user.nickname
        view.findViewById<TextView>(R.id.userCountry).text = user.country?.name
        view.findViewById<TextView>(R.id.userBio).text = user.bio
        view.findViewById<TextView>(R.id.userDays).text = getString(R.string.user_days_registered, user.daysRegistered)
    }

    private fun load() {
        // The coroutine is tied to the view's lifecycle, so a load still running when the view is
        // destroyed is cancelled and never reaches requireView.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                show(requireView(), loadUser())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it ends the coroutine quietly instead of being shown
                // as an error.
                throw e
            } catch (e: Exception) {
                zero?.showError(e)
            }
        }
    }

    companion object {
        private const val ARG_USER_ID = "user_id"

        fun newInstance(userId: String) = User().apply { arguments = bundleOf(ARG_USER_ID to userId) }
    }
}
