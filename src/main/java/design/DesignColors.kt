/*
 * Exposes one colour resource id from the base module's resources.
 */
package design

import etalon.sports.ru.base.R

/** The design's colours that the screens use. */
object DesignColors {
    val refreshIndicator = R.color.refresh_indicator
}
