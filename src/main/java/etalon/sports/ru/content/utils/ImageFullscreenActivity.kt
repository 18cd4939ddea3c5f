/*
 * Shows a full-screen image from a URL passed in the intent and lets the user save a copy to the
 * device's shared image collection. onCreate sets up the toolbar, registers the permission
 * launcher and loads a preview. The download menu item fetches the image again as a bitmap, keeps
 * it and a random file name in fields, then checks storage permissions. If any permission is
 * missing, the launcher asks for it and its callback resumes saving from those fields; otherwise
 * the bitmap is written to MediaStore at once. A finished save is reported by a notification when
 * notifications are enabled, or by a snackbar with an open action otherwise.
 */
package etalon.sports.ru.content.utils

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.content.R
import etalon.sports.ru.content.databinding.ActivityImageFullscreenBinding
import etalon.sports.ru.extension.logThrowable
import java.io.IOException
import java.util.UUID
import org.koin.core.module.Module

class ImageFullscreenActivity : BaseActivity() {

  companion object {
    private const val NEWS_ID = "news_id"
    private const val CHANNEL_ID = "download"
    /**
     * Intent extra key under which callers pass the image URL; the lazy imageUrl turns a missing
     * extra into an empty string.
     */
    const val IMAGE_URL = "photo_url"
  }

  /**
   * Recomputed by checkPermissionsAndSave and updated by the launcher callback; saving resumes
   * from the callback only when both are true.
   */
  private var readStorageGranted = false
  private var writeStorageGranted = false

  /**
   * Set together in onResourceReady before permissions are checked, so the permission callback can
   * save the same bitmap under the same name.
   */
  private lateinit var image: Bitmap
  private lateinit var filename: String
  private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

  private val viewBinding by viewBinding(ActivityImageFullscreenBinding::bind, R.id.root_layout)

  /**
   * Read from the intent once, on first use; preview loading, downloading and analytics all share
   * this value.
   */
  private val imageUrl by lazy { intent.getStringExtra(IMAGE_URL).orEmpty() }
  private val newsId by lazy { intent.getStringExtra(NEWS_ID).orEmpty() }
  private val appName by lazy { getString(BaseR.string.app_name) }

  override fun getScreenParams() = AnalyticsScreen.CONTENT_IMAGE.params(newsId, imageUrl)

  override fun trackEvent(event: Map<String, Any>) {
    getAnalytics().track(event, getScreenParams())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar()
    // The launcher must be registered before the activity is started, so this happens in onCreate;
    // onDestroy unregisters it.
    registerPermissionsLauncher()
    loadPreview()
  }

  override fun onResume() {
    super.onResume()
    trackScreenView()
    updateStatusBar()
  }

  override fun getModules(): List<Module> = emptyList()

  override fun getLayoutId() = R.layout.activity_image_fullscreen

  override fun onDestroy() {
    // permissionsLauncher is lateinit and assigned in onCreate, so this relies on onCreate having
    // run.
    permissionsLauncher.unregister()
    super.onDestroy()
  }

  private fun checkPermissionsAndSave(bitmap: Bitmap, fileName: String) {
    // From Q onward, read access counts as granted whatever the runtime check returns.
    readStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    val hasScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    // With scoped storage writing to MediaStore needs no read or write permission
    writeStorageGranted = hasWriteStoragePermission || hasScopedStorage
    // For example, on API 28 with neither permission granted, the list gets WRITE then READ and
    // the launcher asks for both; on API 29 both flags are already true, the list stays empty and
    // the bitmap is saved directly.
    val requirePermissions = arrayListOf<String>()

    if (!writeStorageGranted) {
      requirePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (!readStorageGranted) {
      requirePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (requirePermissions.isNotEmpty()) {
      permissionsLauncher.launch(requirePermissions.toTypedArray())
      // The request itself is the launch call above.
      trackPermissionScreen()
    } else {
      saveToMediaStore(fileName, bitmap)
    }
  }

  private fun showDownloadNotification(uri: Uri) {
    createDownloadChannel()
    // On M and above the intent is immutable and an existing one with request code 0 is updated;
    // below M it is cancelled and replaced. Every download notification shares request code 0.
    val pendingIntent = PendingIntent.getActivity(
        this, 0, createViewIntent(uri),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          PendingIntent.FLAG_UPDATE_CURRENT or
              PendingIntent.FLAG_IMMUTABLE
        } else {
          PendingIntent.FLAG_CANCEL_CURRENT
        })
    val bigTextStyle = NotificationCompat.BigTextStyle()
        .setBigContentTitle(appName)
        .bigText(getString(R.string.image_downloaded_notification, appName))
    val notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle(appName)
        .setStyle(bigTextStyle)
        .setContentText(getString(R.string.image_downloaded_notification, appName))
        .setSmallIcon(BaseR.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(resources, BaseR.drawable.ic_notification_large))
        .setContentIntent(pendingIntent)
        .setDefaults(NotificationCompat.DEFAULT_SOUND)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .build()

    with(NotificationManagerCompat.from(this)) {
      // The id is the hash of the random file name, so each save normally posts its own
      // notification instead of replacing the previous one.
      notify(filename.hashCode(), notification)
    }
  }

  private fun createDownloadChannel() {
    // Channels exist only from O; creating a channel whose id already exists does not add a second
    // one, so this can run on every download.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = getString(R.string.news_photo)
      val descriptionText = getString(R.string.news_photo)
      val importance = NotificationManager.IMPORTANCE_DEFAULT
      val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
        description = descriptionText
      }
      // Register the channel with the system
      val notificationManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(channel)
    }
  }

  private fun showDownloadResult(uri: Uri) {
    // With notifications turned off the result is shown in the activity itself, and the snackbar
    // action opens the same viewer intent the notification would.
    if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      showDownloadNotification(uri)
    } else {
      Snackbar.make(viewBinding.root, R.string.image_downloaded, Snackbar.LENGTH_LONG)
          .setTextColor(ContextCompat.getColor(this, BaseR.color.snackbar_text))
          .setAction(R.string.open) {
          startActivity(createViewIntent(uri))
        }.show()
    }
  }

  private fun createViewIntent(uri: Uri) = Intent().apply {
    action = Intent.ACTION_VIEW
    setDataAndType(uri, "image/*")
    // Lets the app that handles the view intent read the MediaStore uri.
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
  }


  private fun registerPermissionsLauncher() {
    permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
      readStorageGranted = result[Manifest.permission.READ_EXTERNAL_STORAGE] ?: readStorageGranted
      writeStorageGranted = result[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: writeStorageGranted
      if (readStorageGranted && writeStorageGranted) {
        trackEvent(AnalyticsEvent.IMAGE_PERMISSION.withValue("accept"))
        // Uses the image and filename fields, because the launcher callback gets no arguments.
        // A recreated activity has not set them yet, so the image is loaded again instead.
        if (::image.isInitialized && ::filename.isInitialized) {
          saveToMediaStore(filename, image)
        } else {
          downloadImage()
        }
      } else {
        trackEvent(AnalyticsEvent.IMAGE_PERMISSION.withValue("denied"))
      }
    }
  }

  private fun setupToolbar() {
    with(viewBinding.toolbar) {
      setNavigationOnClickListener {
        onBackPressed()
      }
      inflateMenu(R.menu.menu_image_fullscreen)
      setOnMenuItemClickListener {
        when (it.itemId) {
          R.id.action_download -> {
            downloadImage()
            true
          }
          else -> super.onOptionsItemSelected(it)
        }
      }
    }
  }

  private fun downloadImage() {
    Glide.with(this)
        .asBitmap()
        .load(imageUrl)
        .into(object : CustomTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            image = resource
            filename = UUID.randomUUID().toString()
            checkPermissionsAndSave(image, filename)
          }

          // No view displays this bitmap, so clearing the load needs no work.
          override fun onLoadCleared(placeholder: Drawable?) {
          }

          // A failed load is only tracked; the user gets no message and no permission request
          // follows.
          override fun onLoadFailed(errorDrawable: Drawable?) {
            trackEvent(AnalyticsEvent.IMAGE_ERROR.withValue("Cannot create a bitmap"))
          }
        })
  }

  private fun loadPreview() {
    Glide.with(this)
        .load(imageUrl)
        .placeholder(R.drawable.image_placeholder)
        .into(viewBinding.imageView)
  }

  private fun updateStatusBar() {
    window.statusBarColor = Color.BLACK
  }

  private fun trackPermissionScreen() {
    getAnalytics().trackScreen(AnalyticsScreen.PERMISSION_IMAGE_DOWNLOAD.params())
  }

  private fun saveToMediaStore(imageFileName: String, bitmap: Bitmap) {
    trackEvent(AnalyticsEvent.IMAGE_DOWNLOAD.params())
    // From Q onward the primary external volume is addressed explicitly; older versions use the
    // fixed external images uri.
    val collection =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
          MediaStore.VOLUME_EXTERNAL_PRIMARY
      )
      else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    val contentValues = ContentValues().apply {
      // The random UUID name gets a .jpg suffix to match the JPEG written below.
      put(MediaStore.Images.Media.DISPLAY_NAME, "$imageFileName.jpg")
      put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
      put(MediaStore.Images.Media.WIDTH, bitmap.width)
      put(MediaStore.Images.Media.HEIGHT, bitmap.height)
    }
    try {
      // A null uri from insert is turned into an IOException so it ends in the same catch block as
      // a failed write.
      val uri = contentResolver.insert(collection, contentValues) ?: throw IOException("Couldn't create MediaStore entry")
      contentResolver.openOutputStream(uri, "w").use {
        // JPEG at quality 100; use closes the stream even when this throws, and showDownloadResult
        // runs only after compress succeeds.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
          trackEvent(AnalyticsEvent.IMAGE_ERROR.withValue("Cannot compress image"))
          throw IOException("Couldn't save or compress bitmap")
        }
        showDownloadResult(uri)
      }
    } catch (e: IOException) {
      // Write failures are only logged; the user is not told that the save did not happen.
      e.logThrowable()
    }
  }

}
