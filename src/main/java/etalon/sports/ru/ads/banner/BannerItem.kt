/*
 * Marks a banner slot in a mixed list and carries its place name.
 */
package etalon.sports.ru.ads.banner

import etalon.sports.ru.ads.AdItem

class BannerItem(val place: String) : AdItem
