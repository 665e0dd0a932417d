/*
 * Holds no state or logic; serves as SplashFragment's view model.
 */
package trp.kpl.a8.app.splash

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel

class SplashViewModel @Inject constructor() : BaseViewModel()
