/*
 * Top-level extension helpers shared across the app cover date formatting of second-based
 * timestamps, view and keyboard utilities, span styling, Glide image loading, list scrolling,
 * error logging, mapping of Apollo response errors and Rx scheduler wiring. Every private date
 * formatter applies its own pattern to the shared dateFormat just before formatting, so the
 * formatter set through setLocaleDateFormat decides the locale of every date helper. The public
 * date helpers read isGermanLanguage on each call to choose between a German pattern and a default
 * one. Errors flow from checkServerErrors, findServerError and resolveError, which turn the first
 * GraphQL error into an exception through ServerErrorFactory, to logThrowable, doWithCache and
 * process, which log them or route them to callbacks. Smooth scrolling first jumps near the target
 * with jumpNearPosition and only then animates.
 */
package etalon.sports.ru.extension

import android.app.Activity
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import callback.ErrorCallback
import ci.CustomTypefaceSpan
import ci.InstallerStore
import ci.TypefaceLoader
import com.apollographql.apollo.api.ApolloResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.R
import etalon.sports.ru.other.SmoothLinearLayoutManager
import retrofit2.HttpException
import wa.ApiErrorCode
import wa.ServerErrorFactory
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import com.google.android.material.R as MaterialR

/**
 * Formatter reused by every date helper below; the pattern is overwritten on each call, so only
 * its locale and time zone carry over between calls. It starts with an empty pattern and an
 * English locale until setLocaleDateFormat replaces it.
 */
var dateFormat = SimpleDateFormat("", Locale("en"))

/**
 * The new instance's locale, for month and weekday names, and its time zone apply to every later
 * date helper call; the patterns are still set per call.
 */
fun setLocaleDateFormat(format: SimpleDateFormat) {
    dateFormat = format
}

private var usDateFormat = SimpleDateFormat("", Locale.US)

/**
 * Used as is by loadCircleImage and as the starting point of loadRoundedImage.
 */
val circleCropOptions: RequestOptions = RequestOptions.circleCropTransform()

val mediumTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

// The date helpers below take the timestamp in seconds.

private fun Long.formatDayFullMonthTimeDe(): String {
    // Multiplying by 1000 turns seconds into the milliseconds Date expects, e.g. 86400 becomes
    // 86400000, one day after the epoch; "MMMM" prints the full month name.
    dateFormat.applyPattern("d. MMMM, HH:mm")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatShortDate(): String {
    // Two-digit day and year, e.g. timestamp 0 with an English locale in UTC gives "01 Jan 70".
    dateFormat.applyPattern("dd MMM yy")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatShortDateDe(): String {
    dateFormat.applyPattern("d. MMM yy")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatWeekdayTime(): String {
    dateFormat.applyPattern("EEE, HH:mm")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatWeekdayDayMonth(): String {
    dateFormat.applyPattern("EEE, d MMM")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatWeekdayDayMonthDe(): String {
    dateFormat.applyPattern("EEE, d. MMM")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatSpacedTime(): String {
    // The spaces around the colon belong to the pattern, so 09:05 prints as "09 : 05".
    dateFormat.applyPattern("HH : mm")
    return dateFormat.format(Date(this * 1000))
}

fun Long.toTimeString(): String {
    dateFormat.applyPattern("HH:mm")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatMonthName(): String {
    // "LLLL" is the standalone month name, which differs from the "MMMM" form in locales that
    // inflect month names.
    dateFormat.applyPattern("LLLL")
    return dateFormat.format(Date(this * 1000))
}

fun Long.toMonthYearString(): String {
    dateFormat.applyPattern("MMM yyyy")
    return dateFormat.format(Date(this * 1000))
}

/**
 * The language comes from the default locale on each call, so a runtime locale change switches
 * between "d. MMM yyyy" and "dd MMM yyyy" on the next call.
 */
fun Long.toDateString(): String = if (isGermanLanguage) formatDayMonthYearDe() else formatDayMonthYear()

fun Long.toSpacedTimeString(): String = formatSpacedTime()

/**
 * The German variant only adds a dot after the day, e.g. "Jan 5. 2024" against "Jan 5, 2024".
 */
fun Long.toMonthDayYearString(): String = if (isGermanLanguage) formatMonthDayYearDe() else formatMonthDayYear()

private fun Long.formatMonthDayYear(): String {
    dateFormat.applyPattern("MMM d, yyyy")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatMonthDayYearDe(): String {
    dateFormat.applyPattern("MMM d. yyyy")
    return dateFormat.format(Date(this * 1000))
}

fun Long.toShortDateString(): String = if (isGermanLanguage) formatShortDateDe() else formatShortDate()

fun Long.toDateTimeString(): String = if (isGermanLanguage) formatDayMonthTimeDe() else formatDayMonthTime()

/**
 * Unlike toDateTimeString, this prints the full month name.
 */
fun Long.toFullDateTimeString(): String = if (isGermanLanguage) formatDayFullMonthTimeDe() else formatDayFullMonthTime()

fun Long.toWeekdayTimeString(): String = formatWeekdayTime()

fun Long.toWeekdayDateString(): String = if (isGermanLanguage) formatWeekdayDayMonthDe() else formatWeekdayDayMonth()

fun Long.toMonthNameString(): String = formatMonthName()

fun Long.toDayMonthString(): String = if (isGermanLanguage) formatDayMonthDe() else formatDayMonth()

private fun Long.formatDayMonth(): String {
    dateFormat.applyPattern("d MMM")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayMonthDe(): String {
    dateFormat.applyPattern("d. MMM")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayMonthYear(): String {
    dateFormat.applyPattern("dd MMM yyyy")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayMonthYearDe(): String {
    dateFormat.applyPattern("d. MMM yyyy")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayMonthTime(): String {
    dateFormat.applyPattern("d MMM HH:mm")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayMonthTimeDe(): String {
    dateFormat.applyPattern("d. MMM, HH:mm")
    return dateFormat.format(Date(this * 1000))
}

private fun Long.formatDayFullMonthTime(): String {
    dateFormat.applyPattern("d MMMM HH:mm")
    return dateFormat.format(Date(this * 1000))
}

/**
 * Any context that is not an Activity counts as alive; an Activity counts as dead once it is
 * finishing or destroyed.
 */
fun Context.isContextAlive(): Boolean = !(this is Activity && (isDestroyed || isFinishing))

fun Context.launchService(service: Class<out Service>) {
    startService(Intent(this, service))
}

/**
 * The argument is milliseconds, unlike the second-based date helpers above; day boundaries follow
 * the default time zone.
 */
fun isToday(timeInMillis: Long): Boolean {
    val today = Calendar.getInstance()
    return isSameDay(timeInMillis.toCalendar(), today)
}

/**
 * Comparing year, month and day of month together keeps the same date in different years apart.
 */
private fun isSameDay(calendar: Calendar, other: Calendar): Boolean {
    return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        calendar.get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
        calendar.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
}

private fun Long.toCalendar(): Calendar {
    val input = Calendar.getInstance()
    input.timeInMillis = this
    return input
}

/**
 * Only page selection reaches the block; the returned listener lets the caller detach it later
 * with removeOnPageChangeListener.
 */
fun ViewPager.addPageSelectedListener(block: (Int) -> Unit): ViewPager.OnPageChangeListener {
    val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            block(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
    addOnPageChangeListener(listener)
    return listener
}

/**
 * With attachToRoot false, the view gets layout params from this group but is not added to it; the
 * caller adds it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Only progress changes are forwarded; the returned listener can be removed later by the caller.
 */
fun MotionLayout.addTransitionListener(
    block: (MotionLayout?, Int, Int, Float) -> Unit
): MotionLayout.TransitionListener {
    val listener = object : MotionLayout.TransitionListener {
        override fun onTransitionChange(view: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            block(view, startId, endId, progress)
        }

        override fun onTransitionCompleted(view: MotionLayout?, currentId: Int) {}

        override fun onTransitionStarted(view: MotionLayout?, startId: Int, endId: Int) {}

        override fun onTransitionTrigger(
            view: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {}
    }
    addTransitionListener(listener)
    return listener
}

@ColorInt
fun View.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

/**
 * Focus is requested at once, but showSoftInput is posted 100 ms later on the main looper, giving
 * the view time to take focus before the keyboard is asked for.
 */
fun View.showKeyboard() {
    requestFocus()
    Handler(Looper.getMainLooper()).postDelayed({
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }, 100)
}

/**
 * Does nothing when no view has focus; otherwise focus is cleared and the keyboard is hidden
 * through the focused view's window token.
 */
fun Activity.hideKeyboard() {
    val focusedView = currentFocus
    if (focusedView != null) {
        focusedView.clearFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}

/**
 * Needs existing layout params; reassigning them makes the view lay out again with the new height.
 */
fun ImageView.setHeight(height: Int) {
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = height
    layoutParams = params
}

fun View.setPaddingBottom(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * When disabled, the text is left untouched. Linkify must run first, because applyLinkClicks only
 * rewrites URL spans already on the text, and LinkMovementMethod makes those spans react to taps.
 */
fun TextView.setLinkifiedText(
    isLinkifyEnabled: Boolean = true,
    @ColorRes linkTextColor: Int? = null,
    clickListener: (String) -> Unit
) {
    if (isLinkifyEnabled) {
        Linkify.addLinks(this, Linkify.ALL)
        movementMethod = LinkMovementMethod.getInstance()
        applyLinkClicks(linkTextColor) { url -> clickListener(url) }
    }
}

// Replaces the URL spans so that web links go to onLinkClick and are drawn without underline.
private fun TextView.applyLinkClicks(@ColorRes linkTextColor: Int?, onLinkClick: (String) -> Unit) {
    // Copying the text into a builder gives a mutable set of spans to rewrite.
    val spannable = SpannableStringBuilder()
    spannable.append(SpannableString.valueOf(text))

    // Each span is swapped for a new one over the same start and end, so the link ranges stay
    // where Linkify put them.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)

        spannable.removeSpan(urlSpan)
        val url = urlSpan.url

        spannable.setSpan(object : URLSpan(url) {
            override fun onClick(widget: View) {
                // Only strings matching the web URL pattern, checked in lowercase, go to
                // onLinkClick; email, phone and other links fall back to the default URLSpan
                // click.
                if (Patterns.WEB_URL.matcher(url.lowercase(Locale.ENGLISH)).matches()) {
                    onLinkClick(url)
                } else {
                    super.onClick(widget)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The superclass sets the link color first; only the underline is then switched
                // off.
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Medium typeface, and the color span when one is given, cover the same range as the link.
        spannable.applyMediumTypeface(start, end)

        linkTextColor?.let { color ->
            spannable.setSpan(ForegroundColorSpan(getColorCompat(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Assigning the builder puts the rewritten spans on screen.
    text = spannable
}

fun SpannableStringBuilder.applyMediumTypeface(start: Int, end: Int): SpannableStringBuilder =
    applyTypefaceInRange("sans-serif-medium", start, end)

fun SpannableStringBuilder.applyMediumTypefaceToText(text: String): SpannableStringBuilder =
    applyTypeface("sans-serif-medium", text)

fun SpannableStringBuilder.applyLightTypeface(text: String): SpannableStringBuilder =
    applyTypeface("sans-serif-light", text)

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the range unstyled.
 */
fun SpannableStringBuilder.applyTypefaceInRange(typeface: String, start: Int, end: Int): SpannableStringBuilder {
    setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")
fun SpannableStringBuilder.appendNl(): SpannableStringBuilder = append("\n")

/**
 * Styles the last text.length characters, so text must be the part appended just before. E.g.
 * after "Score: " and "2:1" the length is 10 and the span covers 7 to 10.
 */
fun SpannableStringBuilder.applyTypeface(typeface: String, text: String): SpannableStringBuilder {
    setSpan(TypefaceSpan(typeface), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Same rule as applyTypeface: the span covers the last text.length characters.
 */
fun SpannableStringBuilder.applyForegroundColor(text: String, color: Int) {
    setSpan(ForegroundColorSpan(color), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.applySize(text: String, size: Int) {
    // The true flag reads size as dp, not pixels.
    setSpan(AbsoluteSizeSpan(size, true), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.applyCustomTypeface(baseContext: Context, typefaceAsset: String, text: String): SpannableStringBuilder {
    // Same trailing-range rule as applyTypeface, with the typeface taken from TypefaceLoader for
    // the given asset name.
    setSpan(CustomTypefaceSpan(TypefaceLoader.load(baseContext, typefaceAsset)), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun ImageView.loadCircleImage(imageUrl: String?) {
    // Glide ties the request to this view's lifecycle and replaces any earlier request into the
    // same view.
    Glide.with(this)
        .load(imageUrl)
        .apply(circleCropOptions)
        .into(this)
}

fun ImageView.loadRoundedImage(imageUrl: String? = null, cornerRadiusPx: Int) {
    // Applies the circle crop options with rounded corners of cornerRadiusPx pixels added on top.
    Glide.with(this)
        .load(imageUrl)
        .apply(circleCropOptions.transform(RoundedCorners(cornerRadiusPx)))
        .into(this)
}

fun ImageView.loadImageWithOptions(imageUrl: String?, options: RequestOptions) {
    Glide.with(this)
        .load(imageUrl)
        .apply(options)
        .into(this)
}

fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(this)
        .load(imageUrl)
        .into(this)
}

fun TextView.setDrawableLeft(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setDrawableTop(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
}

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

/**
 * Trims first, then turns every run of whitespace, newlines included, into one space, e.g. " a\n\n
 * b " gives "a b".
 */
fun String.collapseWhitespace(): String = trim().replace(Regex("\\s+"), " ")
/**
 * Unlike collapseWhitespace, newlines survive: runs of spaces shrink to one space, runs of
 * newlines to one newline, and trimming comes last, e.g. "a  \n\n b" gives "a \n b".
 */
fun String.cleanText(): String {
    val step1 = replace(Regex(" +"), " ")
    val step2 = step1.replace(Regex("\\n+"), "\n")
    return step2.trim()
}
/**
 * Same result rules as cleanText, but trimming happens before the runs are shrunk; tabs are left
 * as they are.
 */
fun String.normalizeWhitespace(): String {
    val step1 = trim().replace(Regex("\\n+"), "\n")
    return step1.replace(Regex(" +"), " ")
}
/**
 * After cleaning, each newline becomes a backslash followed by the letter n, so the result stays
 * on one line.
 */
fun String.sanitizeText(): String = cleanText().escapeNewlines()
/**
 * Returns the whole string when it has no slash; "a/b/c" gives "c".
 */
fun String.lastPathSegment(): String = substringAfterLast("/")
private fun String.escapeNewlines(): String = replace("\n", "\\n")
fun String.slashesToDashes(): String = replace("/", "-")

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = this != null && !isEmpty()

/**
 * Iterables that are not collections cannot report a size cheaply, so the default is returned.
 */
fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default

/**
 * Inserting at index 0 shifts every existing element one place.
 */
fun <T : Any> MutableList<T>.prepend(model: T) {
    add(0, model)
}

/**
 * The inserted elements keep their own order ahead of the existing ones.
 */
fun <T> MutableList<T>.prependAll(list: List<T>) {
    addAll(0, list)
}

/**
 * The block runs only when both values are non-null; otherwise the result is null.
 */
fun <T1, T2, R> safeLet(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Both arguments are seconds and the difference is fromTime minus toTime, e.g. 5400 s gives 1 hour
 * and 30 minutes, with leftover seconds dropped. Kotlin division truncates toward zero, so -5400
 * gives (-1, -30).
 */
fun durationHoursMinutes(fromTime: Long, toTime: Long): Pair<Int, Int> {
    val diffInSeconds = fromTime - toTime
    val hours = diffInSeconds / 3600
    val minutes = (diffInSeconds % 3600) / 60
    val seconds = diffInSeconds % 60

    return hours.toInt() to minutes.toInt()
}

/**
 * The icon is drawn left of the message inside the snackbar's own text view, spaced by
 * snackbar_text_margin; an action button appears only when actionText is given. The snackbar is
 * already shown when returned, so the caller can still dismiss it.
 */
fun View.showSnackbar(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    @StringRes actionText: Int? = null,
    action: () -> Unit = {}
): Snackbar {
    return Snackbar.make(this, text, Snackbar.LENGTH_LONG).apply {
        actionText?.let { actionText -> setAction(actionText) { action() } }
        view.findViewById<TextView>(MaterialR.id.snackbar_text).apply {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.snackbar_text_margin)
        }
        show()
    }
}

/**
 * "message" is only the clip's label; the confirmation snackbar appears only when a view is
 * passed.
 */
fun Context.copyToClipboard(text: String, view: View? = null) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("message", text))
    if (view != null) {
        view.showSnackbar(R.string.text_copied, R.drawable.ic_copy)
    }
}

/**
 * Checked on each read, so any language code starting with "de" selects the German patterns.
 */
val isGermanLanguage: Boolean get() = Locale.getDefault().language.startsWith("de")

fun View.dimensionPixelSize(@DimenRes dimenRes: Int) = resources.getDimensionPixelSize(dimenRes)

fun View.getString(@StringRes resId: Int): String = context.getString(resId)

/**
 * The popup is configured but not shown; the caller must call show(). Icons are forced on and the
 * menu aligns to the anchor's end edge.
 */
fun View.createPopupMenu(menuBuilder: MenuBuilder, dismissListener: () -> Unit = {}): MenuPopupHelper {
    return MenuPopupHelper(context, menuBuilder, this).apply {
        setForceShowIcon(true)
        setGravity(Gravity.END)
        setOnDismissListener { dismissListener() }
    }
}

/**
 * An explicit inputType wins; otherwise read-only gets TYPE_NULL, so no keyboard opens, and
 * editable gets TYPE_CLASS_TEXT.
 */
fun EditText.setReadOnly(readOnly: Boolean, inputType: Int? = null) {
    isFocusable = !readOnly
    isFocusableInTouchMode = !readOnly
    this.inputType = inputType ?: if (readOnly) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
}

fun EditText.trimmedText(): String = text.toString().trim()

/**
 * Known store packages map to their InstallerStore names, a null or empty installer maps to the
 * NONE name, and any other installer is returned as its raw package name.
 */
fun Context.getInstallerPackageNameSafe(): String? {
    val pm = packageManager
    val installer = pm.getInstallerPackageName(packageName)
    return when (installer) {
        InstallerStore.PLAY_STORE.packageName -> InstallerStore.PLAY_STORE.installerName
        InstallerStore.APP_GALLERY.packageName -> InstallerStore.APP_GALLERY.installerName
        else -> if (installer.isNullOrEmpty()) InstallerStore.NONE.installerName else installer
    }
}

/**
 * The first decode reads only the size because inJustDecodeBounds is true; the second decodes
 * pixels with the computed sample size. RGB_565 uses two bytes per pixel, half of ARGB_8888, and
 * has no alpha.
 */
fun decodeSampledBitmap(
    @DrawableRes resId: Int = R.drawable.default_image,
    context: Context,
    reqSize: Int
): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(context.resources, resId, options)
    options.inSampleSize = calculateInSampleSize(options, reqSize)
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(context.resources, resId, options)
}

// Largest power of two that keeps both halved dimensions above reqSize.
fun calculateInSampleSize(options: BitmapFactory.Options, reqSize: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqSize || width > reqSize) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        // Both halved sides must stay above reqSize. E.g. 1000x800 with reqSize 100: halves 500
        // and 400; at 2 they give 250 and 200, at 4 they give 125 and 100, and 100 is not above
        // 100, so 4 is returned and the image decodes at 250x200.
        while (halfHeight / inSampleSize > reqSize && halfWidth / inSampleSize > reqSize) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * getOffset includes daylight saving at the current moment. abs drops the sign, so UTC-5 and UTC+5
 * both give 5, and integer division drops half hours, so +5:30 gives 5.
 */
fun TimeZone.getHoursOffset(): Int = abs(getOffset(Calendar.getInstance(this).timeInMillis) / 3600000)

// Jumps close to the position first so that a following smooth scroll stays short.
fun LinearLayoutManager.jumpNearPosition(position: Int, threshold: Int) {
    // E.g. first visible 10, threshold 5, target 30: the list jumps so that 25 is at the top, and
    // the smooth scroll then covers only the last few items. A target within threshold of the
    // visible range leaves the list in place.
    if (position > findFirstVisibleItemPosition() + threshold) {
        scrollToPositionWithOffset(position - threshold, 0)
    } else if (position < findLastVisibleItemPosition() - threshold) {
        // A target far above the screen lands threshold items below it, so the smooth scroll then
        // moves upward.
        scrollToPositionWithOffset(position + threshold, 0)
    }
}

fun SmoothLinearLayoutManager.scrollSmoothlyTo(position: Int, threshold: Int, offset: Int) {
    // The jump has to come before smoothScrollTo, since the animation starts from wherever the
    // list is at that moment.
    jumpNearPosition(position, threshold)
    smoothScrollTo(position, offset)
}

fun View.scrollListSmoothlyTo(manager: SmoothLinearLayoutManager, position: Int, offset: Int) {
    // The jump threshold comes from the scroll_jump_offset integer resource.
    manager.scrollSmoothlyTo(position, resources.getInteger(R.integer.scroll_jump_offset), offset)
}

/**
 * Strictly before, so the last visible position itself gives false.
 */
fun SmoothLinearLayoutManager.isBeforeLastVisible(position: Int): Boolean = position < findLastVisibleItemPosition()

fun Throwable.logThrowable() {
    val crashlytics = FirebaseCrashlytics.getInstance()
    // For HTTP errors the request line and error body are written to the Crashlytics log before
    // the exception is recorded, so they appear with the report; a missing body is logged as an
    // empty string.
    if (this is HttpException) {
        crashlytics.log(response()?.raw()?.request.toString())
        crashlytics.log(response()?.errorBody()?.string() ?: "")
    }
    Log.e("AppError", Log.getStackTraceString(this))
    crashlytics.recordException(this)
}

fun Throwable.logErrorLocally() {
    // Logcat only; nothing reaches Crashlytics.
    Log.e("AppError", Log.getStackTraceString(this))
}

// Throws the first server error when the response has no data, otherwise only reports it.
fun ApolloResponse<*>.checkServerErrors() {
    val errors = this.errors
    if (!errors.isNullOrEmpty()) {
        // Only the first error is mapped; any others in the list are ignored.
        val error = errors.first()
        val extensions = error.extensions
        // A missing key gives the string "null" through toString(); that, like any name not in
        // ApiErrorCode, makes valueOf throw, which leaves UNKNOWN.
        val statusString = (extensions as? Map<*, *>)?.get("statusString").toString()
        var errorCode = ApiErrorCode.UNKNOWN
        try {
            errorCode = ApiErrorCode.valueOf(statusString)
        } catch (e: Throwable) {
        }
        val exception = ServerErrorFactory.create(errorCode, error.message)
        // With data present, the partial result is kept and the error is only reported through
        // logThrowable.
        if (!hasData()) {
            throw exception
        }
        exception.logThrowable()
    }
}

/**
 * Same mapping as checkServerErrors, but the exception is returned, not thrown or logged; null
 * comes back when there are no errors or when data is present.
 */
fun ApolloResponse<*>.findServerError(): Throwable? {
    var result: ServerErrorException? = null
    val errors = this.errors
    if (errors != null) {
        val nonEmptyErrors = if (!errors.isNullOrEmpty()) errors else null
        if (nonEmptyErrors != null) {
            val error = nonEmptyErrors.first()
            val extensions = error.extensions
            val statusString = (extensions as? Map<*, *>)?.get("statusString").toString()
            var errorCode = ApiErrorCode.UNKNOWN
            try {
                errorCode = ApiErrorCode.valueOf(statusString)
            } catch (e: Throwable) {
            }
            val exception = ServerErrorFactory.create(errorCode, error.message)
            if (!hasData()) {
                result = exception
            }
        }
    }
    return result
}

/**
 * Like findServerError, except that a response with neither errors nor data yields a
 * NullPointerException carrying initiator as its message.
 */
fun ApolloResponse<*>.resolveError(initiator: String): Throwable? {
    var result: Exception? = null
    if (!errors.isNullOrEmpty()) {
        val error = errors?.firstOrNull()
        val extensions = error?.extensions
        val statusString = (extensions as? Map<*, *>)?.get("statusString").toString()
        var errorCode = ApiErrorCode.UNKNOWN
        try {
            errorCode = ApiErrorCode.valueOf(statusString)
        } catch (e: Throwable) {
        }
        val exception = ServerErrorFactory.create(errorCode, error?.message)
        if (!hasData()) {
            result = exception
        }
    } else if (!hasData()) {
        result = NullPointerException(initiator)
    }
    return result
}

/**
 * Returns true exactly when data is non-null.
 */
private fun ApolloResponse<*>.hasData(): Boolean {
    if (data == null) {
        if (data is List<*> && (data as List<*>).isNotEmpty()) {
            return true
        }
        return false
    }
    return true
}

// Subscribes on the io scheduler and observes on the main thread.
fun Completable.applySchedulers(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Same scheduler pairing for the other Rx types; observeOn only affects operators placed after it,
 * so these go at the end of the chain.
 */
fun <T : Any> Flowable<T>.applySchedulers(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Null becomes 0.
 */
val Int?.orZero: Int
    get() = this ?: 0

val Int.isZero: Boolean
    get() = this == 0

/**
 * Negative even numbers count too, since -4 % 2 is 0.
 */
val Int.isEvenNumber: Boolean
    get() = this % 2 == 0

val Int.isPositive: Boolean
    get() = this > 0

fun Boolean.toInt(): Int = if (this) 1 else 0

fun <T> logged(message: String, value: T): T = value

fun Long.millisToSeconds(): Long = this / 1000

/**
 * Zero and negative values give "-".
 */
fun Int.toStringOrDash(): String = if (this > 0) toString() else "-"

/**
 * Seconds since the epoch; true when less than 86400 s before now, and also for any future
 * timestamp, whose difference is negative.
 */
fun Long.isWithinLastDay(): Boolean = Date().time / 1000 - this < TimeUnit.DAYS.toSeconds(1)

/**
 * An empty new value never counts as a change.
 */
fun String.isChangedFrom(oldValue: String): Boolean = isNotEmpty() && this != oldValue

/**
 * An unreachable server leaves only saved data; an error answer of the server fails the load.
 */
fun Throwable.doWithCache(callback: ErrorCallback) = when (this) {
    is IOException -> callback.onCache()
    is HttpException, is ServerErrorException -> callback.onLoadData()
    else -> callback.onUnexpectedError()
}

/**
 * Every error goes to [onAnyError] with its message; an unreachable server also to [onNetworkError].
 */
fun Throwable.process(onAnyError: (String) -> Unit = {}, onNetworkError: () -> Unit = {}) {
    // A null message is passed on as an empty string.
    onAnyError(message.orEmpty())
    // Runs after onAnyError, so a network error gets both callbacks in that order.
    if (this is IOException) onNetworkError()
}
