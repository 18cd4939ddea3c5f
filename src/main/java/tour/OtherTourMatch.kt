/*
 * An empty class with no fields or behaviour; only its type exists.
 */
package tour

class OtherTourMatch
