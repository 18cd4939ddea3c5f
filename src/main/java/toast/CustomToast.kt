package toast

import android.content.Context
import android.widget.Toast

object CustomToast {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
}
