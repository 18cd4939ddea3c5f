/*
 * Holds one daily prize in private fields that are read only through same-named functions, such as
 * prize.id(), so nothing can change it after construction.
 */
package fa

/** A daily prize as the ad's JSON gives it. */
class DailyPrizeEntity(
    private val id: String,
    private val title: String,
    private val date: String,
    private val imageUrl: String,
    private val description: String,
    private val amount: Int,
    private val kind: String,
    private val code: String
) {
    fun id() = id
    fun title() = title
    fun date() = date
    fun imageUrl() = imageUrl
    fun description() = description
    fun amount() = amount
    fun kind() = kind
    fun code() = code
}
