/*
 * Collects the moderator's choices, then checks them and sends the ban. selectBanType and
 * updateBanDays only store state that banUser reads, so they must come first; a missing kind or
 * missing days is reported through a string resource before any request.
 */
package mvp

import etalon.sports.ru.bans.feature.R
import etalon.sports.ru.bans.feature.api.BansApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.BanType

/**
 * A moderator's ban of a user: its kind and, for a temporary ban, its days, sent with the
 * moderator's session.
 */
class BanPresenter(private val view: BanView, private val api: BansApi) {
    private val scope = MainScope()

    private var banType: BanType? = null

    /**
     * Kept even when the kind changes, and read only for a temporary ban.
     */
    private var banDays = 0L

    fun selectBanType(type: BanType) {
        banType = type
    }

    fun updateBanDays(days: Long) {
        banDays = days
    }

    /** A ban needs its kind, and a temporary one its days; else nothing is sent. */
    fun banUser(userId: String?) {
        val type = banType ?: return view.onResultRes(false, R.string.ban_no_type)
        // Other kinds always send 0 days, whatever was stored: a permanent ban chosen after 7 days
        // were entered still sends 0.
        val days = if (type == BanType.TEMPORARY) banDays else 0L
        if (type == BanType.TEMPORARY && days <= 0) return view.onResultRes(false, R.string.ban_no_days)
        scope.launch {
            try {
                api.ban(userId, mapOf("type" to type, "days" to days))
                view.onBanCompleted(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure reaches the view with the exception's message, which may be null.
                view.onResult(false, e.message)
            }
        }
    }

    /** No result reaches the view after this. */
    fun dispose() = scope.cancel()
}
