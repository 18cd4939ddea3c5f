/*
 * Lets the user crop a photo given by URI and uploads the crop as their avatar. Callers build the
 * launch intent with createIntent. onCreate wires the toolbar's back button and crop menu item,
 * then starts a Glide load whose bitmap is placed in the crop view. The crop action hands the
 * cropped bitmap and the cache directory to the presenter, which drives the progress indicator
 * through setAvatarLoading. The presenter then calls returnAvatarUrl, which ends the screen with
 * RESULT_OK and the URL under EXTRA_AVATAR_URL. The presenter is disposed in onDestroy.
 */
package etalon.sports.ru.user.ui.presentation.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import avatardi.avatarDataModule
import avatardi.avatarDomainModule
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.ActivityPhotoCropBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import presentation.PhotoCropPresenter
import presentation.PhotoCropView
import uploaddi.uploadModule
import userdi.userDataModule
import userdi.userDomainModule
import userdi.userNetworkModule
import etalon.sports.ru.user.R as UserR

class UserCropActivity : BaseActivity(), PhotoCropView {

    private val viewBinding: ActivityPhotoCropBinding by viewBinding(ActivityPhotoCropBinding::bind, R.id.rootPhotoCrop)

    private val presenter: PhotoCropPresenter by inject { parametersOf(this) }

    override val layoutResId: Int
        get() = R.layout.activity_photo_crop

    override val features: List<Module>
        get() = listOf(
            userDataModule,
            userDomainModule,
            avatarDataModule,
            userNetworkModule,
            avatarDomainModule,
            uploadModule
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = viewBinding

        binding.toolbar.run {
            setNavigationOnClickListener { onBackPressed() }

            inflateMenu(UserR.menu.menu_photo_crop)

            // The crop item is always reported as handled by returning true, even when the upload
            // call fails. Any other item falls through to super.onOptionsItemSelected.
            setOnMenuItemClickListener {
                if (it.itemId == UserR.id.action_crop) {
                    try {
                        // If croppedBitmap is null, the !! throws. That exception, like any thrown
                        // by uploadAvatar, is caught and reported rather than crashing the screen.
                        presenter.uploadAvatar(binding.avatar.croppedBitmap!!, context.cacheDir)
                    } catch (e: Exception) {
                        e.reportError()
                    }
                    true
                } else
                    super.onOptionsItemSelected(it)
            }
        }

        loadImageFromUri()
    }

    override fun onDestroy() {
        // The presenter is disposed before the base class teardown, so it is not left working for
        // a destroyed view.
        presenter.dispose()
        super.onDestroy()
    }

    override fun returnAvatarUrl(url: String) {
        // The URL travels back to the caller under EXTRA_AVATAR_URL, and finish closes the screen
        // right after the result is set.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_AVATAR_URL, url))
        finish()
    }

    override fun setAvatarLoading(value: Boolean) {
        viewBinding.progressAvatarLoad.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle. onCreate ignores the
     * returned target.
     */
    private fun loadImageFromUri(): CustomTarget<Bitmap> {
        return Glide.with(this)
            .asBitmap()
            .load(intent.getParcelableExtra<Uri>(EXTRA_PHOTO_URI))
            .into(PhotoTarget())
    }

    /**
     * It is an inner class so it can reach viewBinding. onLoadCleared does nothing, so the crop
     * view keeps the bitmap it was given.
     */
    private inner class PhotoTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            viewBinding.avatar.setBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    companion object {
        private const val EXTRA_PHOTO_URI = "photo_uri"
        /**
         * It is internal so code in the same module can read the URL from the result intent.
         */
        internal const val EXTRA_AVATAR_URL = "avatar_url"

        fun createIntent(context: Context, uri: Uri) : Intent {
            return Intent(context, UserCropActivity::class.java)
                .putExtra(EXTRA_PHOTO_URI, uri)
        }
    }
}
