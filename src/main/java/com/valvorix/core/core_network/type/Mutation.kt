/*
 * Describes the schema's root mutation type to Apollo by name only, with no fields of its own.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.ObjectType

/**
 * The root mutation type of the schema; mutations name it as the type of their "data" field.
 */
class Mutation {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
    }
}
