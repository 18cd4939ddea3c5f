package ci

import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells the screens that show the same object of a change made on another. */
object EventBus {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)
}
