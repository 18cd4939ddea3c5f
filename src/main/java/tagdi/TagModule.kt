/*
 * Provides TagViewModel with its FeedApi and one shared AppSettings.
 */
package tagdi

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.AppSettings
import tagfeed.TagViewModel

val tagModule = module {
    viewModel { TagViewModel(get()) }
    single { AppSettings() }
}
