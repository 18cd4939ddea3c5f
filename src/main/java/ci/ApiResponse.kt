/*
 * Pairs a value with a success flag; body() returns it as given.
 */
package ci

class ApiResponse<T>(val isSuccessful: Boolean, private val body: T) {
    fun body() = body
}
