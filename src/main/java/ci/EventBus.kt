package ci

/** Tells the screens that show the same object of a change made on another, over the screens' one bus. */
object EventBus {
    fun post(event: Any) = etalon.sports.ru.other.EventBus.send(event)
}
