/*
 * Maps a tag type string to the enum entry whose getNameLowerCase equals it exactly, or NONE when
 * none matches.
 */
package an

import etalon.tribuna.com.enums.TagTypeEnum

object TagTypeMapper {
    fun map(type: String): TagTypeEnum = TagTypeEnum.values().firstOrNull { it.getNameLowerCase() == type } ?: TagTypeEnum.NONE
}
