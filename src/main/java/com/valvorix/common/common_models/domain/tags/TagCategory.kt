/*
 * The kinds of object that a search tag can point to, all of them in football.
 */
package com.valvorix.common.common_models.domain.tags

enum class TagCategory {
    FOOTBALL_TEAM,
    FOOTBALL_TOURNAMENT,
    FOOTBALL_PLAYER
}
