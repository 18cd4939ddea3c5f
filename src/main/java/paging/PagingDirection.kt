package paging

/** The kind of feed that a paged load asks for. */
enum class PagingDirection { TAG }
