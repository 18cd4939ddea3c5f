/*
 * An empty class with no members.
 */
package season

class LastFiveEntry
