package extensions

/** The number that the text is, or [default] when it is none. */
fun String.toLongOrDefault(default: Long) = toLongOrNull() ?: default
