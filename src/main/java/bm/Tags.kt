/*
 * Content tags: each pairs an id and title with a TagValue, whose type comes from TagTypeEnum and
 * whose payload is untyped; the payload classes here describe players, teams and tournaments by an
 * optional id and name.
 */
package bm

import etalon.tribuna.com.enums.TagTypeEnum

data class Tag(val id: String, val title: String, val value: TagValue)

data class TagValue(val type: TagTypeEnum, val value: Any? = null)

data class PlayerTag(val id: String? = null, val name: String? = null)

data class TeamTag(val id: String? = null, val name: String? = null)

data class TournamentTag(val id: String? = null, val name: String? = null)

class DefaultTagPayload
