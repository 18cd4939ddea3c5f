/*
 * An immutable season with its id, name and groups, exposed only through accessor functions.
 * Groups just wraps a list, and each Group carries only a name.
 */
package etalon.sports.ru.season.model

/**
 * A season of a tournament, as the season spinner lists it, with its groups.
 */
class StatisticSeasonModel(private val id: String, private val name: String, private val groups: Groups) {
    fun id() = id

    fun name() = name

    fun groups() = groups

    class Groups(private val items: List<Group>) {
        fun items() = items
    }

    class Group(private val name: String) {
        fun name() = name
    }
}
