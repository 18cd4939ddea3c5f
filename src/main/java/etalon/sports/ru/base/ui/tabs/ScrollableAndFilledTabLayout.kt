package etalon.sports.ru.base.ui.tabs

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * Gives every tab a minimum width equal to its share of the screen width,
 * so the tabs fill the screen. With a single tab the layout switches to fixed mode.
 * */
class ScrollableAndFilledTabLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val displayMetricsLazy = lazy(LazyThreadSafetyMode.NONE) { context.resources.displayMetrics }

    private val displayMetrics by displayMetricsLazy

    private var container: ViewGroup? = null

    private var childCount: Int? = null

    private var childMinWidth: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 of a TabLayout is the strip holding the tab views; the reference is cleared
        // again before returning so no view is kept between passes.
        container = getChildAt(0) as? ViewGroup
        childCount = container?.childCount

        if (childCount == 0 || childCount == null) {
            container = null
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (childCount != 1){
            // Each tab's minimum width is the screen width divided by the tab count, e.g. 1080 px
            // with 4 tabs gives 270 px per tab; tabs with wider content still scroll.
            childMinWidth = displayMetrics.widthPixels / (childCount ?: 1)
            repeat(childCount ?: 0){ index ->
                container?.apply {
                    getChildAt(index)?.minimumWidth = (childMinWidth ?: 0)
                }
            }
        } else {
            // Avoid scrolling when there is only 1 item
            if (tabMode != MODE_FIXED) {
                tabGravity = GRAVITY_FILL
                tabMode = MODE_FIXED
            }
        }
        container = null
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
