/*
 * Kinds of ban; only TEMPORARY needs a number of days.
 */
package model

enum class BanType {
    SHADOW,
    TEMPORARY,
    PERMANENT,
}
