/*
 * Supplies a shared no-op action wherever a () -> Unit callback is required.
 */
package etalon.sports.ru.blogs

object BlogPostEmptyAction: () -> Unit { override fun invoke() {} }
