/*
 * Runs a block only when both values are non-null, passing them in as non-null types.
 */
package etalon.sports.ru.extension

inline fun <A, B> runIfBothNonNull(a: A?, b: B?, block: (A, B) -> Unit) {
    if (a != null && b != null) block(a, b)
}
