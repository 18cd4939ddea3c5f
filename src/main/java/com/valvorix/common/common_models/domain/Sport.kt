/*
 * A sport; default() is football, with FOOTBALL as both its id and name and isFootball set.
 */
package com.valvorix.common.common_models.domain

data class Sport(
    val id: String,
    val name: String,
    val isFootball: Boolean,
) {
    companion object {
        private const val FOOTBALL = "FOOTBALL"

        fun empty(): Sport = Sport("", "", false)

        fun default(): Sport = Sport(FOOTBALL, FOOTBALL, true)
    }
}
