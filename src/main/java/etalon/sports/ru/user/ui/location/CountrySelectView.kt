/*
 * This is the screen side of the country picker; all three methods lack defaults and must be
 * implemented.
 */
package etalon.sports.ru.user.ui.location

import etalon.sports.ru.user.domain.model.CountryModel

interface CountrySelectView {
    fun showLoading(isLoading: Boolean)

    fun showCountries(countries: List<CountryModel>)

    fun returnCountry(country: CountryModel)
}
