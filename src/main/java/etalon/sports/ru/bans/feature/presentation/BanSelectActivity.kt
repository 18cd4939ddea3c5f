/*
 * Lets a user pick a ban type and, for temporary bans, a number of days, then bans the user whose
 * id came in the launch intent. Each radio choice and each edit of the days field goes to an
 * injected BanPresenter, which keeps the selection; the toolbar's ban action asks it to apply the
 * ban. The presenter answers through the BanView callbacks, which close the screen with RESULT_OK
 * or show a toast. The presenter is disposed in onDestroy.
 */
package etalon.sports.ru.bans.feature.presentation

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import di.bansModule
import etalon.sports.ru.bans.feature.R
import etalon.sports.ru.bans.feature.databinding.ActivityBansBinding
import extensions.toLongOrDefault
import model.BanType
import mvp.BanPresenter
import mvp.BanView
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class BanSelectActivity : BaseActivity(), BanView {

    private val viewBinding by viewBinding(ActivityBansBinding::bind, R.id.bans_root)

    /**
     * Null when the intent has no user_id extra; the value is passed on to the presenter as is.
     */
    private val userId by lazy { intent.getStringExtra("user_id") }

    override fun getScreenParams(): Map<String, Any> {
        return AnalyticsScreen.ADMIN_BAN_USER.params()
    }

    override fun getModules(): List<Module> {
        return listOf(bansModule())
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_bans
    }

    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    /**
     * On failure the screen stays open so the user can change the choice and retry; a null message
     * shows nothing.
     */
    override fun onResult(success: Boolean, message: String?) {
        if (success) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            message?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Resolves the string resource and reuses onResult, so both callbacks behave the same.
     */
    override fun onResultRes(success: Boolean, messageRes: Int) {
        onResult(success, getString(messageRes))
    }

    override fun onBanCompleted(success: Boolean) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ban, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Disposed before super so the presenter stops its work while the activity is still being
        // torn down.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The ban is sent with whatever type and days the presenter last received from the
            // listeners below.
            R.id.action_ban -> presenter.banUser(userId)
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.let {
            it.title = getString(etalon.sports.ru.bans.core.R.string.ban_title)
            it.setHomeAsUpIndicator(R.drawable.ic_home_up)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        viewBinding.radioGroup.setOnCheckedChangeListener { group, _ ->
            // The days field is shown only for a temporary ban
            viewBinding.etBanDays.isVisible = false
            when (group.checkedRadioButtonId) {
                R.id.rb_shadow -> {
                    presenter.selectBanType(BanType.SHADOW)
                }
                R.id.rb_temporary -> {
                    presenter.selectBanType(BanType.TEMPORARY)
                    viewBinding.etBanDays.isVisible = true
                }
                R.id.rb_permanent -> {
                    presenter.selectBanType(BanType.PERMANENT)
                }
            }
        }
        viewBinding.etBanDays.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Called after every edit, including clearing the field, so the presenter always
                // holds the latest day count.
                presenter.updateBanDays(p0.toString().toLongOrDefault(0))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })
    }

    /**
     * Resolved lazily on first use, with this activity passed as the view; the listeners and menu
     * handlers reach it only after onCreate.
     */
    private val presenter: BanPresenter by inject { parametersOf(this) }

    companion object
}
