/*
 * Holds the text of a promo card, which the feed shows as a single button.
 */
package etalon.sports.ru.content.billing

class PromoBannerItem(val text: String)
