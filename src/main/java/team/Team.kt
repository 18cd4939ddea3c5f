/*
 * Holders for a logo's URL and for one entry of a team's form.
 */
package team

class LogoInfo(val url: String)

class FormResult(val result: String)
