/*
 * Exercises the generated Apollo response adapters and the variable serializer directly, with no
 * server. JSON text is wrapped in an okio Buffer and read through BufferedSourceJsonReader.
 * Variables are written into a MapJsonWriter and read back as a plain map. The cases cover
 * fragment fields spread on the same object, fragments chosen by __typename, a missing required
 * field, and how an Optional variable is sent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.valvorix.core.core_network.GetMatchHeaderQuery
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.BracketFragmentAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatSourceList
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseAdaptersTest {

    private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

    /**
     * One team side used for both home and away; its __typename sits beside score and team, so the
     * match-team fragment is read from this same object rather than from a nested key.
     */
    private val side = """{"__typename":"statTeamMatch","score":2,"penaltyScore":null,"team":{"id":"t1","name":"Home FC","logo":{"main":"h.png"}}}"""

    @Test
    fun `fields spread from a fragment are read from the same object`() {
        val json = """{"stat":{"football":{"match":{"id":"m1","matchStatus":"LIVE","scheduledAtStamp":100,
            "isUserSubscribed":true,"tournament":null,"home":$side,"away":$side}}}}"""

        val match = GetMatchHeaderQuery("m1").adapter().fromJson(reader(json), CustomScalarAdapters.Empty).stat.football.match!!

        assertEquals(MatchStatus.LIVE, match.matchStatus)
        assertEquals("Home FC", match.home!!.matchTeamShortDataFragment.team!!.name)
        assertEquals(2, match.home!!.matchTeamShortDataFragment.score)
    }

    @Test
    fun `a bracket node reads the fragment of its own type only`() {
        // The node's __typename is statTeam, so only the pair-team fragment is expected to be
        // filled, while the bracket-match fragment stays null.
        val json = """{"layers":[{"round":null,"nodes":[{"value":{"__typename":"statTeam","id":"t1","name":"Waiting FC"}}]}]}"""

        val value = BracketFragmentAdapter.obj().fromJson(reader(json), CustomScalarAdapters.Empty)
            .layers.single().nodes.single().value!!

        assertNull(value.bracketMatchFragment)
        assertEquals("Waiting FC", value.pairTeamFragment!!.name)
    }

    @Test
    fun `a missing required field fails the parse`() {
        val result = runCatching {
            // This value has only an id, without the __typename and name that the previous case
            // supplies, so fromJson is expected to throw rather than return a partial object.
            BracketFragmentAdapter.obj().fromJson(reader("""{"layers":[{"nodes":[{"value":{"id":"t1"}}]}]}"""), CustomScalarAdapters.Empty)
        }

        assertTrue(result.isFailure)
    }

    @Test
    fun `an absent source is not sent and a present one is sent by its raw value`() {
        fun variables(source: Optional<StatSourceList?>): Map<*, *> {
            val writer = MapJsonWriter()
            // serializeVariables writes its fields into an object that is already open, so the
            // test opens and closes one around the call; root() then holds the whole map.
            writer.beginObject()
            GetMatchSquadTabDataQuery("12", source).serializeVariables(writer, CustomScalarAdapters.Empty, false)
            writer.endObject()
            return writer.root() as Map<*, *>
        }

        // With Optional.Absent the source key is left out entirely, so the map holds only id; a
        // present enum is expected to be written as its raw string.
        assertEquals(mapOf("id" to "12"), variables(Optional.Absent))
        assertEquals("VALVORIX_HUB", variables(Optional.present(StatSourceList.VALVORIX_HUB))["source"])
    }
}
