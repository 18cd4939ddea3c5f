/*
 * Hosts one container view, adds the first AuthScreen fragment to it, and hands back navigation to
 * an AuthRouter built from the root view, the launch intent and this activity. The router is
 * created in onCreate before the fragment is added, so it exists before any back press. Pause and
 * resume are passed on to the topmost fragment when it is a ScreenLifecycle, and each resume logs
 * a screen view with the auth analytics parameters.
 */
package etalon.sports.ru.auth.ui.presentation

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.LifecycleAwareFragment as ScreenLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.auth.R
import etalon.sports.ru.auth.databinding.ActivityAuthBinding
import org.koin.core.module.Module
import router.AuthRouter

class AuthActivity : BaseActivity() {

  private val viewBinding by viewBinding(ActivityAuthBinding::bind, R.id.container)

  private val router: AuthRouter by lazy {
    AuthRouter(viewBinding.root, intent, this)
  }

  private fun initRouter() {
    // Touches the lazy router so it is created right away
    router
  }

  override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.AUTH.params()

  override fun getModules(): List<Module> {
    return emptyList()
  }

  @LayoutRes
  override fun getLayoutId(): Int {
    return R.layout.activity_auth
  }

  /**
   * super is not called, so the router alone decides what a back press does, including whether the
   * activity closes.
   */
  override fun onBackPressed() {
    router.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Orientation is left unspecified only when the API level is exactly 26; every other level is
    // locked to portrait.
    requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    initRouter()
    addFragment(R.id.container, AuthScreen.newInstance(true), savedInstanceState)
  }

  override fun onPause() {
    (supportFragmentManager.fragments.lastOrNull() as? ScreenLifecycle)?.pause()
    // The fragment is paused before the activity's own pause runs, and on resume it is resumed
    // after super, mirroring the order.
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    (supportFragmentManager.fragments.lastOrNull() as? ScreenLifecycle)?.resume()
    trackScreenView()
  }
}
