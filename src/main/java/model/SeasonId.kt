/*
 * Typed wrapper over a season's string id, unboxed where the compiler can.
 */
package model

@JvmInline
value class SeasonId(val value: String)
