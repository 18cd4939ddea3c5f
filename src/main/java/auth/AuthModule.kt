/*
 * Koin modules: authModule builds the user-loading interactor and the tracking presenter anew per
 * request, each bound to the view passed as a parameter, and authDataModule builds the sign-out
 * interactor. Each interactor's second argument comes from the graph.
 */
package auth

import authuser.AuthInteractor
import authuser.AuthUserView
import logout.LogoutView
import logout.UserInteractor
import org.koin.dsl.module
import tracking.TrackingPresenter
import tracking.TrackingView

/** The signed-in user as the More screen shows it, and its tracking. */
val authModule = module {
    factory { (view: AuthUserView) -> AuthInteractor(view, get()) }
    factory { (view: TrackingView) -> TrackingPresenter(view) }
}

/** Signing out. */
val authDataModule = module {
    factory { (view: LogoutView) -> UserInteractor(view, get()) }
}
