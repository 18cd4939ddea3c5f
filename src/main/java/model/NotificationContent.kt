/*
 * Carries a notification's contents; its analytics value is the lower-case type name, an
 * underscore and the delay, so a delay of 30 ends in _30.
 */
package model

import etalon.sports.ru.ObjectType

/** A local notification: its texts, the object it opens and the delay it was scheduled with. */
data class NotificationContent(
    val title: String,
    val message: String,
    val type: ObjectType,
    val id: String,
    val delay: Int
) {
    fun analyticsValue() = "${type.name.lowercase()}_$delay"
}
