/*
 * Shows one picture fitted on a black screen with back and save buttons. A save click checks the
 * platform level and the permission. download then loads the image again through Coil as a
 * software bitmap and writes it with ImageSaver on the IO dispatcher. The outcome is reported in a
 * snackbar whose action opens the saved file in another app. The url comes from the arguments, so
 * the fragment has to be created with newInstance.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One picture full screen, from the url it is opened with; its top bar saves it to the gallery,
 * asking for the storage permission first where the platform needs it.
 */
class ImageViewerFragment : Fragment() {

    /**
     * Read lazily on first use, once the arguments are set; a missing url becomes an empty string.
     */
    private val imageUrl by lazy { arguments?.getString(ARG_IMAGE_URL).orEmpty() }
    /**
     * Held by the fragment rather than created in composition, so download, which runs outside
     * Compose, shows its snackbars on the same host the Scaffold draws.
     */
    private val snackbarHostState = SnackbarHostState()

    // Below Q writing to the shared collection needs the write permission; the save goes on once
    // the user grants it.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) download()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val back = stringResource(R.string.image_viewer_back)
            val save = stringResource(R.string.image_viewer_save)
            Scaffold(
                scaffoldState = rememberScaffoldState(snackbarHostState = remember { snackbarHostState }),
                backgroundColor = Color.Black,
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            TextButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                                Text(back, color = Color.White)
                            }
                        },
                        actions = {
                            TextButton(onClick = ::onDownloadClick) { Text(save, color = Color.White) }
                        },
                        backgroundColor = Color.Black,
                    )
                },
            ) { padding ->
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding).background(Color.Black),
                    contentAlignment = Alignment.Center,
                ) {
                    // Fit keeps the whole picture visible at the screen's width, and the box
                    // centres it on black.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

    /**
     * The permission is requested only below Q and only while it is not yet held. On Q and later
     * the save starts at once, because adding the app's own entry to MediaStore needs no
     * permission there.
     */
    private fun onDownloadClick() {
        val needsPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        if (needsPermission) {
            // A refusal ends the save quietly, because the launcher's callback runs download only
            // when the permission is granted.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            download()
        }
    }

    private fun download() {
        // The application context is taken up front, so the write on the IO dispatcher uses a
        // context that outlives this fragment.
        val context = requireContext().applicationContext
        // The coroutine is tied to the view's lifecycle, so leaving the screen cancels it,
        // including a snackbar still waiting.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only IOException is caught; both a failed load and a failed write throw it, so
            // either one ends as a null uri.
            val uri = try {
                val bitmap = loadBitmap()
                // A random uuid as the file name keeps repeated saves from clashing.
                withContext(Dispatchers.IO) { ImageSaver(context.contentResolver).save(bitmap, UUID.randomUUID().toString()) }
            } catch (e: IOException) {
                null
            }
            if (uri == null) {
                // A failure gets a plain snackbar with no action, and nothing else happens.
                snackbarHostState.showSnackbar(getString(R.string.image_viewer_save_failed))
                return@launch
            }
            // Suspends until the snackbar times out, is dismissed or has its action tapped; the
            // long duration leaves time to tap open. The saved file opens only on that tap.
            val result = snackbarHostState.showSnackbar(
                getString(R.string.image_viewer_saved),
                getString(R.string.image_viewer_open),
                SnackbarDuration.Long,
            )
            if (result == SnackbarResult.ActionPerformed) openSaved(uri)
        }
    }

    private suspend fun loadBitmap(): Bitmap {
        // Hardware bitmaps are turned off so that the bitmap handed to the saver keeps its pixels
        // in ordinary memory for compressing.
        val request = ImageRequest.Builder(requireContext()).data(imageUrl).allowHardware(false).build()
        val result = requireContext().imageLoader.execute(request)
        // Any result other than a success, such as a load error, becomes the IOException that
        // download turns into the failure snackbar.
        return (result as? SuccessResult)?.drawable?.toBitmap() ?: throw IOException("Cannot load $imageUrl")
    }

    private fun openSaved(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "image/*")
            // Without this grant the viewer app could not read the content uri.
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device views images; the picture is saved all the same.
        }
    }

    companion object {
        private const val ARG_IMAGE_URL = "arg_image_url"

        /**
         * The url travels in the arguments bundle, so a fragment that the system recreates gets it
         * back.
         */
        fun newInstance(imageUrl: String): ImageViewerFragment = ImageViewerFragment().apply {
            arguments = bundleOf(ARG_IMAGE_URL to imageUrl)
        }
    }
}
