/*
 * Holds the daily bonus UI state. Each DailyBonus carries a prize's fields plus place and state
 * flags, all false unless set. The model adds today's position and an optional BonusAction
 * callback.
 */
package ga

import an.BonusAction

data class DailyBonus(
    val id: String,
    val title: String,
    val date: String,
    val imageFileId: String,
    val description: String,
    val amount: Int,
    val kind: String,
    val code: String,
    val isNext: Boolean = false,
    val isPrevious: Boolean = false,
    val isCurrent: Boolean = false,
    val isAvailable: Boolean = false,
    val isPassed: Boolean = false,
    val isCompleted: Boolean = false,
    val isLast: Boolean = false,
    val isFirst: Boolean = false
)

/** The daily bonuses with the position of today's one. */
data class DailyBonusesModel(
    val bonuses: List<DailyBonus> = emptyList(),
    val currentBonusPosition: Int = 0,
    val onClick: ((BonusAction) -> Unit)? = null
)
