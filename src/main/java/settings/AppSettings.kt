/*
 * Holds one constant, the domain string for shares.
 */
package settings

class AppSettings {
    val shareDomain = "https://sports-portal.example"
}
