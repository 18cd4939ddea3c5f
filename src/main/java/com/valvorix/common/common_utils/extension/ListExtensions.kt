/*
 * Finds the index of the count-th match in one pass: in [3, 4, 6, 8] with an even predicate and
 * count 2, the second match, 6, is at index 2.
 */
package com.valvorix.common.common_utils.extension

/**
 * Index of the count-th element (counting from 1) that matches predicate, or -1 when fewer match.
 */
inline fun <T> List<T>.findTargetIndex(count: Int, predicate: (T) -> Boolean): Int {
    var found = 0
    forEachIndexed { index, item ->
        if (predicate(item)) {
            found++
            if (found == count) return index
        }
    }
    // Also the answer for a count of zero or below, which no match can reach.
    return -1
}
