/*
 * A TextView that swaps any typeface passed to the two-argument setTypeface for League Gothic
 * Regular from assets, ignoring the requested style. In the layout editor the call is dropped
 * entirely.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView

import ci.TypefaceLoader

class LeagueGothicRegularTextView(context: Context, @Nullable attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    override fun setTypeface(typeface: Typeface?, style: Int) {
        if (!isInEditMode) {
            super.setTypeface(TypefaceLoader.load(context, "fonts/LeagueGothic-Regular.otf"))
        }
    }
}
