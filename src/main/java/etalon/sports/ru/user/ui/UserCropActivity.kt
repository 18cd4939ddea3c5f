/*
 * Shows a picture from a Uri in a crop view. When the save action is chosen, it passes the cropped
 * bitmap and the cache directory to an injected presenter for upload. The presenter reports back
 * through AuthorizedView: showProgress toggles a progress indicator, and finishWithAvatarUrl
 * returns the resulting URL to the caller as an OK result. Callers start this activity through
 * createIntent, which stores the Uri under the extra that loadImageFromUri reads. The presenter is
 * detached in onDestroy.
 */
package etalon.sports.ru.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.comment.module.commentModule
import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.ui.authorized.AuthorizedPresenter
import etalon.sports.ru.user.ui.authorized.AuthorizedView
import etalon.sports.ru.user.ui.databinding.ActivityPhotoCropBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserCropActivity : BaseActivity(), AuthorizedView {

    override fun getLayoutId() = R.layout.activity_photo_crop

    override fun getModules() = listOf(
            userModule,
            userDataModule,
            userDomainModule,
            commentModule
    )

    private val presenter: AuthorizedPresenter by inject { parametersOf(this) }

    private val viewBinding by viewBinding(ActivityPhotoCropBinding::bind, R.id.photoCropRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            toolbar.run {
                setNavigationOnClickListener { onNavigateUpClicked(it) }
                // The listener receives both the binding and the toolbar itself, and the toolbar's
                // context later supplies the cache directory for the upload.
                setOnMenuItemClickListener { onMenuItemSelected(viewBinding, this, it) }
                inflateMenu(etalon.sports.ru.user.R.menu.menu_photo_crop)
            }
            loadImageFromUri()
        }
    }

    private fun loadImageFromUri(){
        val uri = intent.getParcelableExtra<Uri>(PHOTO_URI)

        // Glide decodes the Uri into a Bitmap asynchronously and hands it to the crop view once it
        // is ready. Nothing is done when the load is cleared.
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewBinding.kropView.setBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    private fun onNavigateUpClicked(view: View) = onBackPressed()

    // Uploads the cropped image; the picture is cached in the app's cache directory first.
    private fun onMenuItemSelected(binding: ActivityPhotoCropBinding, toolbar: Toolbar, item: MenuItem): Boolean {
        return when (item.itemId) {
            etalon.sports.ru.user.R.id.actionSave -> {
                try {
                    // Any exception here, including a missing cropped bitmap, is only logged, and
                    // the click still counts as handled because the branch returns true.
                    val bitmap = binding.kropView.getCroppedBitmap()!!
                    presenter.uploadAvatar(bitmap, toolbar.context.cacheDir)
                } catch (e: Exception) {
                    e.logThrowable()
                }
                true
            }
            else -> {
                // Other items fall through to the default options handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun finishWithAvatarUrl(url: String) {
        // The caller receives the uploaded avatar URL under the avatar_url extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("avatar_url", url))
        finish()
    }

    override fun showProgress(show: Boolean) {
        viewBinding.progressAvatarLoad.isVisible = show
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val PHOTO_URI = "photo_uri"

        /**
         * The Uri is stored as a Parcelable extra under PHOTO_URI, the same key that
         * loadImageFromUri reads.
         */
        fun createIntent(context: Context, uri: Uri): Intent = Intent(context, UserCropActivity::class.java)
            .putExtra(PHOTO_URI, uri)
    }
}
