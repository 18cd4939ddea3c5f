/*
 * Lets the signed-in user edit nickname, bio, avatar and country, and passes each edit to the
 * injected AuthorizedPresenter, which holds the pending changes and reports through the
 * AuthorizedView callbacks here (showUser, onUserSaved, onServerError, trackEvent). Text edits are
 * sent as null when they equal the loaded value. After every edit, the save menu item is enabled
 * or disabled from presenter.isChanged(). The avatar takes two hops: the chooser result URI opens
 * UserCropActivity, and its "avatar_url" result goes to the presenter. Listeners are attached
 * before loadUser runs, and the presenter is detached in onDestroy.
 */
package etalon.sports.ru.user.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import etalon.sports.ru.base.R as CommonR
import etalon.sports.ru.base.R as DesignR
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.InvalidArgumentErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.comment.module.commentModule
import etalon.sports.ru.extension.loadImageWithOptions
import etalon.sports.ru.extension.loadUrlWithPlaceholder
import etalon.sports.ru.extension.toast
import etalon.sports.ru.user.R as UserR
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.ui.authorized.AuthorizedPresenter
import etalon.sports.ru.user.ui.authorized.AuthorizedView
import etalon.sports.ru.user.ui.databinding.ActivityProfileEditBinding
import etalon.sports.ru.user.module.userModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Экран редактирования профиля пользователя.
 *
 * Обрабатывает ввод ника и краткого описания о себе и выбор изображения из галереи.
 * Дополнительно предлагает пользователю выбрать страну из предложенного списка.
 */
internal class UserEditActivity : BaseActivity(), AuthorizedView {

    companion object

    /**
     * Binding is resolved from the view with id profile_edit_root inside the layout set by
     * getLayoutId.
     */
    private val viewBinding: ActivityProfileEditBinding by viewBinding(ActivityProfileEditBinding::bind, R.id.profile_edit_root)

    /**
     * The activity itself is passed as the injection parameter, so the presenter calls back into
     * this AuthorizedView.
     */
    private val presenter: AuthorizedPresenter by inject { parametersOf(this) }

    private val router: MatchIntentFactory by inject()

    /** Выбираем страну из списка. */
    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onFlagActivityResult(it) }

    /** Обрезаем выбранное изображение. */
    private val openCropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCropActivityResult(it) }

    /** Выбираем фото из одной из установленных галерей. */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A picked image is never used directly: its content URI is forwarded to the crop screen,
        // whose result arrives in onCropActivityResult.
        onPhotoPickerActivityResult(it) { uri ->
            openCropImage.launch(UserCropActivity.createIntent(this, uri))
        }
    }

    override fun getModules(): List<Module> = listOf(userModule, userDataModule, userDomainModule, commentModule)

    override fun getLayoutId(): Int = R.layout.activity_profile_edit

    /**
     * These params are also attached to every event sent through logEvent.
     */
    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.EDIT_PROFILE.params()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.inflateMenu(UserR.menu.menu_profile_edit)
            // Called right after inflating so the save item starts in the state matching
            // presenter.isChanged() before any user data arrives.
            refreshMenu()
            toolbar.setOnMenuItemClickListener {
                // Only the save item is handled here; any other item falls back to the default
                // option handling.
                if (it.itemId == UserR.id.action_save) {
                    saveProfile()
                    true
                } else {
                    super.onOptionsItemSelected(it)
                }
            }
            imgAvatar.setOnClickListener { launchPhotoPicker() }
            btnPickAvatar.setOnClickListener { launchPhotoPicker() }
            // Passes the current country's iso2 code, or null when no user or country is loaded
            // yet.
            flagButton.setOnClickListener { countryLauncher.launch(router.countrySelectionIntent(presenter.getUser()?.country?.iso2)) }
            etUsername.addTextChangedListener { text ->
                val username = etUsername.text.toString()
                // Счётчик оставшихся символов ника
                txtUsernameCount.text = (40 - etUsername.text.length).toString()
                // Passing null when the text matches the loaded nickname lets typing the original
                // value back clear the pending change.
                presenter.setUsername(if (presenter.getUser()?.nickname == username) null else username)
                refreshMenu()
                // Any earlier nickname error is hidden as soon as the user edits the field.
                txtErrorUsername.isVisible = false
            }
            etBio.addTextChangedListener { text ->
                val bio = etBio.text.toString()
                // Счётчик оставшихся символов описания
                txtBioCount.text = (140 - bio.length).toString()
                // Same null-when-unchanged rule as the nickname; the counter uses a 140 limit, so
                // a 100-character bio shows 40.
                presenter.setBio(if (presenter.getUser()?.bio == bio) null else bio)
                refreshMenu()
            }
        }
        // Runs after the watchers are attached, so the setText calls in showUser also update the
        // counters and the save item.
        presenter.loadUser(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the picker, crop and country screens.
        trackScreenView()
    }

    override fun onDestroy() {
        // Detached before super so the presenter stops calling back into a destroyed view.
        presenter.detachView()
        super.onDestroy()
    }

    /** Решаем, активна ли кнопка в меню. */
    private fun refreshMenu() {
        viewBinding.toolbar.menu?.let { menu ->
            updateSaveMenuItem(menu)
        }
    }

    /** Обновляем состояние кнопки сохранения в зависимости от наличия изменений. */
    private fun updateSaveMenuItem(menu: Menu) {
        // If the menu lacks the save item, nothing changes.
        menu.findItem(UserR.id.action_save)?.let { item ->
            updateSaveIcon(item, presenter.isChanged())
        }
    }

    /** Проверяем ник и сохраняем изменения профиля. */
    private fun saveProfile() {
        val username = viewBinding.etUsername.text.toString()
        // Only a fully empty nickname is rejected here; whitespace-only text passes through to the
        // presenter.
        if (username.isEmpty()) {
            showUsernameError(getString(R.string.error_empty_username))
            return
        }
        // With no pending changes the tap does nothing.
        if (presenter.isChanged()) {
            presenter.save()
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        logEvent(event)
    }

    fun logEvent(event: Map<String, Any>) {
        // Every event goes to analytics together with the edit-profile screen params.
        getAnalytics().track(event, getScreenParams())
    }

    override fun showUser(model: UserAuthorizedModel) {
        viewBinding.apply {
            // The nickname is shown trimmed, and its counter uses the trimmed length, e.g. "  bob
            // " gives 40 - 3 = 37.
            etUsername.setText(model.nickname.orEmpty().trim())
            txtUsernameCount.text = (40 - etUsername.text.trim().length).toString()
            // Null country, bio or avatar leaves the current UI as it is rather than clearing it.
            model.country?.let { showCountry(it) }
            model.bio?.let { etBio.setText(it) }
            model.avatarUrl?.let { loadAvatar(it) }
        }
    }

    override fun onServerError(exception: ServerErrorException) {
        // An invalid-argument error is shown as a nickname error under the field; any other
        // subtype not listed goes to BaseActivity's handling.
        when (exception) {
            is InternalServerErrorException -> toast(DesignR.string.error_internal_server, Toast.LENGTH_SHORT).show()
            is InvalidArgumentErrorException -> showUsernameError(getString(R.string.error_invalid_username))
            else -> super.onServerError(exception)
        }
    }

    override fun onUserSaved(user: UserAuthorizedModel?) {
        // Refreshed so the save item reflects the presenter's state after saving.
        refreshMenu()
        toast(CommonR.string.profile_saved, Toast.LENGTH_SHORT).show()
    }

    /** Загружаем картинку с аватаром. */
    private fun loadAvatar(avatarUrl: String) {
        // Used both for the loaded avatar and for a freshly cropped one.
        viewBinding.imgAvatar.loadUrlWithPlaceholder(avatarUrl, UserR.drawable.ic_avatar_placeholder)
    }

    /** Обрабатываем выбор обрезанного изображения из соответствующей активити. */
    private fun onCropActivityResult(result: ActivityResult) {
        // Cancellation, missing data or a missing "avatar_url" extra leave the avatar and
        // presenter untouched; otherwise the new URL is shown at once, before saving.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                data.getStringExtra("avatar_url")?.let { avatarUrl ->
                    presenter.setAvatarUrl(avatarUrl)
                    loadAvatar(avatarUrl)
                    refreshMenu()
                }
            }
        }
    }

    /**
     * Обрабатываем выбор страны из списка.
     */
    private fun onFlagActivityResult(result: ActivityResult) {
        // Same guards as the crop result: only an OK result with a "country" parcelable updates
        // the presenter and the UI.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                data.getParcelableExtra<CountryModel>("country")?.let { country ->
                    presenter.setCountry(country)
                    showCountry(country)
                    refreshMenu()
                }
            }
        }
    }

    /** Обрабатываем результат активити выбора фотографии из системной активити выбора фото. */
    private fun onPhotoPickerActivityResult(result: ActivityResult, callback: (Uri) -> Unit) {
        // The callback runs only for an OK result carrying a non-null URI.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                data.data?.let { callback(it) }
            }
        }
    }

    /**
     * Обновляем состояние и иконку пункта меню.
     */
    private fun updateSaveIcon(item: MenuItem, enabled: Boolean) {
        // A disabled item can't be tapped, so saveProfile normally runs only when something
        // changed.
        item.isEnabled = enabled
        if (enabled) {
            item.icon = ContextCompat.getDrawable(this, DesignR.drawable.ic_save_enabled)
        } else {
            item.icon = ContextCompat.getDrawable(this, DesignR.drawable.ic_save_disabled)
        }
        // Mutating keeps later state changes on this icon from affecting other users of the same
        // drawable resource.
        item.icon.mutate()
    }

    /** Заполняем название и флаг страны. */
    private fun showCountry(country: CountryModel) {
        viewBinding.apply {
            // An empty country name falls back to the "not specified" text.
            txtCountry.text = if (country.name.isNotEmpty()) country.name else getString(R.string.country_not_specified)
            imgFlag.isVisible = true
            val urlCountry: String? = country.picture?.main
            val requestOptions: RequestOptions = RequestOptions().apply {
                // The corner radius of 2dp is converted to pixels, e.g. density 3.0 gives 6px.
                transform(RoundedCorners((2 * resources.displayMetrics.density).toInt()))
            }
            imgFlag.loadImageWithOptions(urlCountry, requestOptions)
            // The flag is made visible earlier, then hidden again here when the country has no
            // picture URL.
            imgFlag.isVisible = country.picture?.main != null
        }
    }

    /** Отображаем или скрываем ошибку при проверке ника. */
    private fun showUsernameError(errorText: String?) {
        viewBinding.apply {
            // A null text hides the error label; a non-null text shows it.
            txtErrorUsername.isVisible = errorText != null
            errorText?.let { txtErrorUsername.text = it }
        }
    }

    /** Запуск выбора фотографии из всех доступных фотогалерей.
     * Выбранное изображение затем передаётся на обрезку.
     */
    private fun launchPhotoPicker() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        photoPickerLauncher.launch(Intent.createChooser(intent, getString(R.string.choose_photo)))
        // The click is logged even if the user then cancels the picker.
        logEvent(AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.withTextAndAction("photo", "click"))
    }

}
