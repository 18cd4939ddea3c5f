/*
 * Drives the profile edit screen: it asks the presenter for the user with saveToDatabase false,
 * fills the fields in bindUser, and feeds every edit back into the presenter. Name and bio come
 * from the text watchers, and each is sent as null when it equals the presenter's stored user.
 * Country arrives through the country picker result. The avatar arrives by picking an image,
 * cropping it, then receiving an "avatar_url" extra. After each change the save icon is re-enabled
 * or disabled from viewModel.isChanged(). Saving checks the username first, and the presenter is
 * disposed in onDestroy.
 */
package etalon.sports.ru.user.ui.presentation.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import base.DeepLinkBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import commondi.commonModule
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.InvalidArgumentErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.extension.loadImageWithOptions
import etalon.sports.ru.extension.loadRoundedImage
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.ActivityProfileEditBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import presenter.UserEditPresenter
import presenter.UserEditView
import userdi.userDataModule
import userdi.userDomainModule
import userdi.userNetworkModule
import useruidi.userPresentationModule
import useruidi.userUiModule
import widget.AppToast
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.chat.R as ChatR
import etalon.sports.ru.user.R as UserR

class UserEditActivity : BaseActivity(), UserEditView {

    private val navigator: DeepLinkBuilder by inject()
    private val viewBinding: ActivityProfileEditBinding by viewBinding(ActivityProfileEditBinding::bind, R.id.rootProfileEdit)
    /**
     * The presenter receives this activity as a parameter, so it can call back into the
     * UserEditView methods below.
     */
    private val viewModel: UserEditPresenter by inject { parametersOf(this) }

    override val analyticsParams: Map<String, Any>
        get() = AnalyticsScreen.EDIT_PROFILE.toParams()

    /**
     * The launchers are registered as fields, so registration happens during construction; the
     * Activity Result API requires this before the activity is started.
     */
    private val countryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCountryResult(result)
        }
    private val avatarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAvatarResult(result)
        }

    // A picked image is sent to cropping; the cropped avatar comes back through avatarLauncher
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleImageResult(result, ::launchCrop)
        }

    override val layoutResId: Int
        get() = R.layout.activity_profile_edit

    override val features: List<Module>
        get() = listOf(
            userDataModule,
            userDomainModule,
            userUiModule,
            userNetworkModule,
            userPresentationModule,
            commonModule
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.inflateMenu(UserR.menu.menu_profile_edit)
            // Runs right after the menu is inflated, so the save icon reflects isChanged() before
            // any user data has arrived.
            updateMenuState()
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // saveProfile returns Unit, so let { true } is used to report the click as
                    // handled.
                    UserR.id.actionSave -> saveProfile().let { true }
                    else -> super.onOptionsItemSelected(item)
                }
            }
            imgAvatar.setOnClickListener { openImagePicker() }
            btnPhoto.setOnClickListener { openImagePicker() }
            btnCountry.setOnClickListener {
                // Passes the current country's iso2, or null when no user or country is loaded
                // yet.
                countryLauncher.launch(navigator.countryPicker(viewModel.getUser()?.country?.iso2))
            }
            // The watchers are attached before loadUser, so the setText calls in bindUser also
            // fire them. The fields and presenter are therefore updated on the initial load as
            // well as on user edits.
            etUsername.addTextChangedListener(UsernameWatcher(viewBinding, this@UserEditActivity))
            etBio.addTextChangedListener(BioWatcher(viewBinding, this@UserEditActivity))
        }

        viewModel.loadUser(saveToDatabase = false)
    }

    override fun onResume() {
        super.onResume()
        onScreenResumed()
        onScreenShown()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun handleServerError(exception: ServerErrorException) {
        // Invalid-argument errors are shown under the username field; any other server error falls
        // through to the base handling.
        when (exception) {
            is InternalServerErrorException -> AppToast.makeText(this, BaseR.string.error_server, Toast.LENGTH_SHORT).show()
            is InvalidArgumentErrorException -> showUsernameError(getString(R.string.error_username_invalid))
            else -> super.handleServerError(exception)
        }
    }

    override fun onProfileSaved(user: UserAuthorizedModel) {
        // Refreshes the icon after a save, since isChanged() is read again from the presenter.
        updateMenuState()

        AppToast.makeText(this, ChatR.string.profile_saved, Toast.LENGTH_SHORT).show()
    }

    override fun bindUser(user: UserAuthorizedModel) {
        viewBinding.apply {
            // The nickname is trimmed here. If the stored nickname is " bob ", the field shows
            // "bob", so the username watcher sees a value that differs from the stored one.
            etUsername.setText(user.nickname.orEmpty().trim())
            // The counter shows the characters left out of MAX_COUNTER; for "alex" that is 40 - 4
            // = 36.
            txtUsernameCounter.text = (MAX_COUNTER - viewBinding.etUsername.text.trim().length).toString()
            user.country?.let(::showCountry)
            // Bio, country and avatar are applied only when non-null, so a null value leaves the
            // current view content unchanged.
            user.bio?.let(viewBinding.etBio::setText)
            user.avatarUrl?.let(::showAvatar)
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, analyticsParams)
    }

    /**
     * Forwards to trackEvent, which attaches this screen's analytics parameters.
     */
    override fun sendEvent(event: Map<String, Any>) {
        trackEvent(event)
    }

    private fun openImagePicker() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        // ACTION_GET_CONTENT for any image type is wrapped in a chooser; its result goes to
        // imageLauncher and from there to cropping.
        imageLauncher.launch(Intent.createChooser(intent, getString(R.string.choose_photo)))
        trackEvent(AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.withParams("photo", "click"))
    }

    private fun saveProfile() {
        val username = viewBinding.etUsername.text.toString()

        // Only an empty string is rejected here, so a username made of spaces passes this check.
        if (username.isEmpty()) {
            showUsernameError(getString(R.string.error_username_empty))
            return
        }

        // When nothing has changed, no request is made and no toast appears.
        if (viewModel.isChanged()) {
            viewModel.save()
        }
    }

    /**
     * Null hides the error label; a non-null message shows it and sets its text.
     */
    private fun showUsernameError(message: String?) {
        viewBinding.txtErrorUsername.visibility = if (message != null) View.VISIBLE else View.GONE

        message?.let {
            viewBinding.txtErrorUsername.text = it
        }
    }

    private fun showCountry(country: CountryModel) {
        viewBinding.apply {
            txtCountry.text =
                if (country.name.isNotEmpty()) country.name else getString(R.string.country_not_selected)
            imgFlag.visibility = View.VISIBLE
            imgFlag.loadImageWithOptions(
                country.picture?.main,
                RequestOptions().apply {
                    transform(RoundedCorners((2 * resources.displayMetrics.density).toInt()))
                }
            )
            imgFlag.visibility = if (country.picture?.main == null) View.GONE else View.VISIBLE
        }
    }

    private fun showAvatar(url: String) {
        viewBinding.imgAvatar.loadRoundedImage(url, UserR.drawable.ic_avatar_placeholder)
    }

    private fun launchCrop(uri: Uri) {
        avatarLauncher.launch(UserCropActivity.createIntent(this, uri))
    }

    /**
     * onUri runs only on RESULT_OK with a non-null data URI; a cancelled pick does nothing.
     */
    private fun handleImageResult(result: ActivityResult, onUri: (Uri) -> Unit) {
        if (result.resultCode == RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            selectedImageUri?.let(onUri)
        }
    }

    private fun handleCountryResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // The presenter is updated before updateMenuState, so isChanged() already sees the new
            // country.
            result.data?.getParcelableExtra<CountryModel>("country")?.let {
                viewModel.setCountry(it)
                showCountry(it)
                updateMenuState()
            }
        }
    }

    private fun handleAvatarResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // The crop screen returns the uploaded avatar URL under "avatar_url". Without it,
            // nothing changes.
            result.data?.getStringExtra("avatar_url")?.let { url ->
                viewModel.setAvatarUrl(url)
                showAvatar(url)
                updateMenuState()
            }
        }
    }

    private fun updateMenuState() {
        viewBinding.toolbar.menu?.updateSaveItem()
    }

    private fun Menu.updateSaveItem() {
        // If the menu has no save item, nothing happens.
        findItem(UserR.id.actionSave)?.applySaveItemState(viewModel.isChanged())
    }

    private fun MenuItem.applySaveItemState(isEnabled: Boolean) {
        this@applySaveItemState.isEnabled = isEnabled

        icon = if (isEnabled) {
            ContextCompat.getDrawable(this@UserEditActivity, BaseR.drawable.ic_save_enabled)
        } else {
            ContextCompat.getDrawable(this@UserEditActivity, BaseR.drawable.ic_save_disabled)
        }
        // The drawable is mutated so that changing its state here does not alter other uses of the
        // same resource.
        icon?.mutate()
    }

    /**
     * Keeps the username counter and the presenter in step with every edit, and hides the username
     * error on any change.
     */
    private class UsernameWatcher(
        private val binding: ActivityProfileEditBinding,
        private val activity: UserEditActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val username = binding.etUsername.text.toString()
            // Unlike bindUser, this counts untrimmed length: "bob " gives 40 - 4 = 36.
            binding.txtUsernameCounter.text = (MAX_COUNTER - binding.etUsername.text.length).toString()
            // Sends null when the text equals the presenter's stored nickname, so retyping the
            // original name counts as no change.
            activity.viewModel.setName(username.takeIf { it != activity.viewModel.getUser()?.nickname })
            activity.updateMenuState()
            binding.txtErrorUsername.visibility = View.GONE
        }
    }

    private class BioWatcher(
        private val binding: ActivityProfileEditBinding,
        private val activity: UserEditActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val bio = binding.etBio.text.toString()
            // The bio allows 140 characters; a 100-character bio shows 40.
            binding.txtBioCounter.text = (140 - bio.length).toString()
            activity.viewModel.setBio(bio.takeIf { it != activity.viewModel.getUser()?.bio })
            activity.updateMenuState()
        }
    }

    companion object {
        /**
         * Username length budget used by both counter calculations; the bio limit is written
         * separately as 140.
         */
        private const val MAX_COUNTER = 40
    }
}
