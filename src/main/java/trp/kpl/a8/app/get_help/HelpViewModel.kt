/*
 * Empty view model for the help screen, created through constructor injection.
 */
package trp.kpl.a8.app.get_help

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel

class HelpViewModel @Inject constructor() : BaseViewModel()
