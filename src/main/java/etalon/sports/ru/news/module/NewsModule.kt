/*
 * Registers NewsViewModel with Koin so screens get it through viewModel injection.
 */
package etalon.sports.ru.news.module

import etalon.sports.ru.news.NewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newsModule = module {
    viewModel { NewsViewModel() }
}
