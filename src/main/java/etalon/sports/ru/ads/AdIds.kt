/*
 * Exposes one view id resource for looking up ad views.
 */
package etalon.sports.ru.ads

/** The ids of the ad views that the screens make. */
object AdIds {
    val adView = R.id.ad_view
}
