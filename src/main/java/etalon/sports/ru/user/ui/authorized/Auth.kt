/*
 * This is the signed-in user's page, reusing User's loading, error handling and layout filling. It
 * loads through repository.currentUser instead of by id. After the base fields are filled, it
 * shows the header as its argument asks and reveals an edit button that opens UserEditActivity.
 */
package etalon.sports.ru.user.ui.authorized

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.User
import etalon.sports.ru.user.ui.UserEditActivity

/** The signed-in user's own page: the profile, under a header where asked, with the way to edit it. */
class Auth : User() {

    override suspend fun loadUser(): UserAuthorizedModel = repository.currentUser()

    override fun show(view: View, user: UserAuthorizedModel) {
        super.show(view, user)
        // An absent argument reads as false, so the header stays hidden by default.
        view.findViewById<View>(R.id.userHeader).isVisible = requireArguments().getBoolean(ARG_HAS_HEADER)
        view.findViewById<View>(R.id.userEdit).apply {
            isVisible = true
            // show runs on every resume, so the listener is set again each time; the latest one
            // replaces the earlier.
            setOnClickListener { startActivity(Intent(context, UserEditActivity::class.java)) }
        }
    }

    companion object {
        private const val ARG_HAS_HEADER = "has_header"

        fun newInstance(hasHeader: Boolean) = Auth().apply { arguments = bundleOf(ARG_HAS_HEADER to hasHeader) }
    }
}
