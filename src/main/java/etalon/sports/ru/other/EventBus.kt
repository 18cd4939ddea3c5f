/*
 * Wraps one app-wide PublishSubject, so subscribers get only the events sent after they subscribe
 * and nothing earlier.
 */
package etalon.sports.ru.other

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells the open screens what changed on another one. */
object EventBus {
    private val subject = PublishSubject.create<Any>()

    fun events(): Observable<Any> = subject

    fun send(event: Any) = subject.onNext(event)
}
