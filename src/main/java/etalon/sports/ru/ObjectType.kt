/*
 * A separate type from the ObjectType the delete dialog takes.
 */
package etalon.sports.ru

/**
 * The kinds of object that comments and pushes are about.
 */
enum class ObjectType {
    NEWS,
    BLOGPOST,
    COMMENT,
    UNKNOWN
}
