/*
 * Which side won a match, or that it was drawn.
 */
package teammodel

enum class WinnerSide {
    HOME,
    AWAY,
    DRAW
}
