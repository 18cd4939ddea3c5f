/*
 * Typed wrapper over a team's string id, unboxed where the compiler can.
 */
package model

@JvmInline
value class TeamId(val value: String)
