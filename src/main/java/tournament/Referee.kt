/*
 * An empty class with no fields or behaviour; only its type exists.
 */
package tournament

class Referee
