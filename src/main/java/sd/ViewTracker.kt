/*
 * Keeps seen keys in one comma-joined preference, each key being the lowercased type name, a
 * colon, then the id.
 */
package sd

import etalon.tribuna.com.enums.ObjectType
import vi.MainPreferences

/** Remembers which articles and posts the user has seen. */
class ViewTracker(preferences: MainPreferences) {
    private var viewed by preferences.stringPreference("viewed_content", "")

    fun markViewed(id: String, type: ObjectType) {
        val key = "${type.name.lowercase()}:$id"
        // Duplicates are skipped, and the empty check avoids a leading comma: adding A then B
        // stores A,B.
        if (key !in viewed.split(",")) viewed = if (viewed.isEmpty()) key else "$viewed,$key"
    }

    fun dispose() = Unit
}
