package etalon.sports.ru.cache

/**
 * A list's notice that it shows saved data, because loading failed with [error].
 */
class CacheWrapper(val error: Throwable)
