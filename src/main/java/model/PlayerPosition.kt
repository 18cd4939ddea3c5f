package model

/**
 * The four roles a player can hold, from goalkeeper to forward.
 */
enum class PlayerPosition { GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD }
