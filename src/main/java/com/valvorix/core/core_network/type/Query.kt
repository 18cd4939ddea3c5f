/*
 * Describes the schema's root query type to Apollo by name only, with no fields of its own.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.ObjectType

/**
 * The root query type of the schema; operations name it as the type of their "data" field.
 */
class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
