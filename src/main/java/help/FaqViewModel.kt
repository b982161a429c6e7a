package help

import app.mvvm.BaseViewModel
import onlinehelp.HelpListSource
import onlinehelp.OnlineHelpUseCaseImpl

/**
 * Help list behaviour, including getHelpList(), is delegated to a new OnlineHelpUseCaseImpl for each
 * view model.
 */
class FaqViewModel : BaseViewModel(), HelpListSource by OnlineHelpUseCaseImpl()
