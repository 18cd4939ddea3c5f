/*
 * A single shared no-argument function that does nothing when invoked.
 */
package etalon.sports.ru.news.post

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
