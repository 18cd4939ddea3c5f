package event

/**
 * A match event as the API sends it: its kind (the raw type) and what happened, by kind.
 */
class Event(
    val id: String,
    val type: String,
    val unixTime: Long,
    val details: EventDetails? = null
)
