/*
 * Keeps the prize JSON private and exposes it through json(); onClick defaults to null.
 */
package ul

import an.BonusAction

/** The prizes of an ad as its JSON text, and what a tap on a prize does, where the ad gives it. */
class PrizesResponse(private val json: String, val onClick: ((BonusAction) -> Unit)? = null) {
    fun json() = json
}
