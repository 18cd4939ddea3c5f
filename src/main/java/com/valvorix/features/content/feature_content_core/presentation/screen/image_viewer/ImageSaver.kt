/*
 * Writes a bitmap into MediaStore's image collection through a ContentResolver. It first inserts
 * an entry with the name, type and size, then streams the JPEG into it, and deletes the entry
 * again if the write fails. The work is blocking IO, so it belongs off the main thread, which is
 * how the image viewer runs it.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException

/**
 * Saves a picture as a JPEG into the shared image collection (the gallery).
 */
class ImageSaver(private val contentResolver: ContentResolver) {

    /**
     * Returns the new image's content uri; throws IOException when the entry cannot be made or
     * written.
     */
    fun save(bitmap: Bitmap, fileName: String): Uri {
        // Q and later address the primary external volume by name; older versions use the legacy
        // external uri.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            // The .jpg extension is added here, so fileName comes without one.
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.WIDTH, bitmap.width)
            put(MediaStore.Images.Media.HEIGHT, bitmap.height)
        }
        val uri = contentResolver.insert(collection, values) ?: throw IOException("Couldn't create MediaStore entry")
        // A null stream and a compress that returns false both count as failure; use closes the
        // stream even when compress throws. Quality 100 is the highest JPEG quality.
        val saved = contentResolver.openOutputStream(uri, "w")?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        if (!saved) {
            // The half-made entry is deleted before the failure is reported, so no empty image is
            // left in the collection.
            contentResolver.delete(uri, null, null)
            throw IOException("Couldn't save or compress bitmap")
        }
        return uri
    }
}
