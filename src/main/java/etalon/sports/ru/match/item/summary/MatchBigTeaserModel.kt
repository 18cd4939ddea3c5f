package etalon.sports.ru.match.item.summary

import status.MatchStatus
import teaser.MatchHeader
import teaser.SideInfo

/** The big teaser of the match that the feed opens with. */
class MatchBigTeaserModel(
    val id: String,
    var status: MatchStatus?,
    var score: String?,
    val header: MatchHeader,
    val startTime: Long,
    val home: SideInfo,
    val away: SideInfo,
    val isFeed: Boolean,
    var period: Any? = null,
)

/** A gap of [height] dp between the feed's blocks. */
class SpaceItem(val height: Int)
