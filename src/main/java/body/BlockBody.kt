/*
 * Lets the body package refer to bm.BlockBody under the same name.
 */
package body

typealias BlockBody = bm.BlockBody
