/*
 * An empty marker class with no state.
 */
package roster

class RosterItem
