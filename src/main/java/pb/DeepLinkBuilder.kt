/*
 * Builds explicit Intents and never starts them; the caller launches the result. Comment screens
 * come from MatchIntentFactory. The other screens are addressed by class-name strings.
 */
package pb

import android.content.Context
import android.content.Intent
import bm.TagValue
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.tribuna.com.enums.ObjectType
import etalon.tribuna.com.enums.TagTypeEnum

/** The intents by which the content screens open a tag, a picture, a user, the comments or the sign-in. */
class DeepLinkBuilder(private val context: Context, private val intents: MatchIntentFactory) {

    /**
     * Only the id is real data here: the tag screen receives an empty title and TagTypeEnum.NONE
     * with it.
     */
    fun tagByIdIntent(id: String, isInternal: Boolean): Intent = tag(id, "", TagTypeEnum.NONE)

    fun tagIntent(tagId: String, tagTitle: String, tagType: TagValue): Intent = tag(tagId, tagTitle, tagType.type)

    fun galleryIntent(photoUrl: String, newsId: String): Intent =
        Intent().setClassName(context, GALLERY).putExtra("photo_url", photoUrl).putExtra("news_id", newsId)

    fun profileIntent(userId: String): Intent = Intent().setClassName(context, USER).putExtra("user_id", userId)

    /**
     * Opens the same user screen as profileIntent, keyed by the same user_id extra.
     */
    fun authorIntent(userId: String): Intent = profileIntent(userId)

    fun authIntent(): Intent = Intent().setClassName(context, AUTH)

    fun commentsIntent(type: ObjectType, objectId: String): Intent =
        intents.commentsIntent(type, objectId, null, null, false, false, null)

    fun repliesIntent(
        type: ObjectType, objectId: String, threadId: String, commentId: String? = null,
        isMentioned: Boolean = false, showKeyboard: Boolean = false
    ): Intent = intents.commentsIntent(type, objectId, threadId, commentId, isMentioned, false, null)

    /**
     * The cast picks putExtra's Parcelable overload, because an enum is also Serializable; the
     * receiving screen must therefore read arg_tag_type as a Parcelable.
     */
    private fun tag(id: String, title: String, type: TagTypeEnum) = Intent().setClassName(context, TAG)
        .putExtra("arg_tag_id", id).putExtra("arg_tag_title", title).putExtra("arg_tag_type", type as android.os.Parcelable)

    /**
     * These class names are resolved only at run time, so renaming or moving one of those
     * activities escapes the compiler, and starting the intent then throws
     * ActivityNotFoundException.
     */
    private companion object {
        const val TAG = "etalon.sports.ru.tags.TagActivity"
        const val GALLERY = "etalon.sports.ru.content.utils.ImageFullscreenActivity"
        const val USER = "etalon.sports.ru.user.ui.UserActivity"
        const val AUTH = "etalon.sports.ru.auth.ui.presentation.AuthActivity"
    }
}
