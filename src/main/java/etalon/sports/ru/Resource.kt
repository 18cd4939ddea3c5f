package etalon.sports.ru

enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

/**
 * A load's state with the data it has: on error, the data kept from an earlier load, if any.
 */
class Resource<out T>(val status: Status, val data: T?, val error: Throwable?, val params: Map<Any, Any?>? = null)
