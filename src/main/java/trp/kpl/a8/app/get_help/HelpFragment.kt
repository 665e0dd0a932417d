/*
 * Help screen that shows a fixed web page in a WebView, with JavaScript enabled and the page
 * scaled to the screen width through wide viewport and overview mode. The back button pops the
 * navigation back stack.
 */
package trp.kpl.a8.app.get_help

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trp.kpl.a8.base.BaseFragment
import trp.kpl.a8.databinding.FragmentHelpBinding

@AndroidEntryPoint
class HelpFragment : BaseFragment<FragmentHelpBinding, HelpViewModel>(FragmentHelpBinding::inflate) {
    override val viewModel: HelpViewModel by viewModels()
    override fun initializeViews() {
        binding.wvHelp.settings.javaScriptEnabled = true
        binding.wvHelp.settings.builtInZoomControls = false
        binding.wvHelp.settings.loadWithOverviewMode = true
        binding.wvHelp.settings.useWideViewPort = true
        // Neither client overrides anything, but setting a WebViewClient keeps link navigation
        // inside this WebView instead of passing it to another app.
        binding.wvHelp.webChromeClient = MyChromeClient()
        binding.wvHelp.webViewClient = MyWebViewClient()
        binding.wvHelp.loadUrl("https://www.help-site.example/live-wallpaper-getting-removed-or-not-working/");
    }


    override fun registerListeners() {
        binding.imgBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun initializeData() {
    }
    private inner class MyChromeClient : WebChromeClient() {

    }

    private inner class MyWebViewClient : WebViewClient()
}
