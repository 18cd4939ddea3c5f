/*
 * Binds a new StatisticPresenter for each statistics tab, built from the view passed at injection
 * and the shared MatchRepository.
 */
package etalon.sports.ru.match.module.statistic

import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.item.statistic.StatisticPresenter
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity
import org.koin.dsl.module

val statisticModule = module {
    factory { (view: MatchTabView<StatisticMatchEntity>) -> StatisticPresenter(view, get()) }
}
