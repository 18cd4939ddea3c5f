/*
 * Hosts the subscription screen as a SubscriptionFragment in a popup container and registers no
 * extra dependency modules.
 */
package etalon.sports.ru.billing.ui

import android.os.Bundle
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.billing.R
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import org.koin.core.module.Module

class PaidSubscriptionActivity : BaseActivity() {

    override fun getModules(): List<Module> = emptyList()

    override fun getLayoutId() = R.layout.popup_paid_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SubscriptionFragment())
                .commit()
        }
    }
}
