/*
 * Maps each status of a blog create result onto the progress overlay and closes the screen on
 * success. LOADING shows the overlay. Every other status hides it, and ERROR also shows a short
 * error toast.
 */
package etalon.sports.ru.blogs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import bm.BlogCreateResult
import ca.Resource
import ca.Status
import etalon.sports.ru.base.R
import ff.ToastCompat
import hc.BlogPostBinding

private class ProgressStateHandler(private val binding: BlogPostBinding, private val activity: BlogPostActivity) :
        (Resource<BlogCreateResult?>) -> Unit {

    override fun invoke(resource: Resource<BlogCreateResult?>) {
        when (resource.status) {
            Status.LOADING -> binding.progressBlock.visibility = View.VISIBLE
            Status.ERROR -> {
                binding.progressBlock.visibility = View.GONE
                ToastCompat.makeText(activity, R.string.error_message, Toast.LENGTH_SHORT).show()
            }

            Status.SUCCESS -> {
                binding.progressBlock.visibility = View.GONE
                // A success without data or without an id leaves the screen open. With an id, the
                // id is returned to the caller as an OK result under the "id" extra, and only then
                // is the screen closed by a back press.
                resource.data?.id?.let { id ->
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("id", id))
                    activity.onBackPressed()
                }
            }

            Status.EMPTY -> binding.progressBlock.visibility = View.GONE
        }
    }
}
