package toast

import android.content.Context
import android.widget.Toast

fun makeToast(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
