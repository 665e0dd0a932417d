/*
 * Runs the main screen. Setup records the real display size and installs a crash handler that
 * stores each uncaught exception as JSON through MainViewModel. It then starts the consent flow: a
 * consent info update leads to loading the consent form, and the form is shown only when consent
 * is required. Back presses go first to the child fragments of the first hosted fragment.
 */
package trp.kpl.a8

import android.graphics.Point
import androidx.activity.viewModels
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import trp.kpl.a8.base.BaseFragmentCore
import trp.kpl.a8.databinding.ActivityMainBinding
import trp.kpl.a8.util.AppDebug

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    override val viewModel: MainViewModel by viewModels()

    /**
     * Holds the most recently loaded form. Each reload after a dismissal replaces it.
     */
    private var consentForm: ConsentForm? = null
    /**
     * Set in initConsent before the update request. Both the update callback and loadForm read it.
     */
    private var consentInformation: ConsentInformation? = null

    override fun preSetContentView() {
        super.preSetContentView()
        makeUIFullScreen()
    }

    override fun initView() {
        saveScreenSize()
        writeExceptionLogs()
        initConsent()
    }

    private fun initConsent() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                // When no form is available, nothing is loaded. A failed update is only logged.
                if (consentInformation?.isConsentFormAvailable == true) {
                    loadForm()
                }
            },
            { formError ->
                AppDebug.d(formError.message)
            })

    }

    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            mActivity,
            { consentForm ->
                this.consentForm = consentForm
                // After a dismissal, the form reloads and this check runs again. The form
                // reappears only while the status is still REQUIRED, so the loop stops once
                // consent is no longer required.
                if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(
                        mActivity
                    ) {
                        // Handle dismissal by reloading form.
                        loadForm()
                    }
                }
            },
            { formError -> // Handle Error.
                AppDebug.d(formError.message)
            })

    }

    override fun initListener() {}

    override fun initData() {}


    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.fragments[0]
        val childFragments = currentFragment.childFragmentManager.fragments
        // Child fragments are asked in list order. The first BaseFragmentCore that returns true
        // consumes the press. The default back handling runs only when none of them does.
        for (childFragment in childFragments) {
            if (childFragment is BaseFragmentCore) if (childFragment.onBackPressed()) return
        }
        super.onBackPressed()
    }


    private fun saveScreenSize() {
        val display = windowManager.defaultDisplay
        val size = Point()
        // getRealSize includes the system bar areas, so the stored values are the full display
        // size in pixels.
        display.getRealSize(size)
        viewModel.saveScreenSize(size.x, size.y)
    }

    private fun writeExceptionLogs() {
        // Each uncaught exception is appended to the stored logs as JSON after a CRLF. When
        // nothing is stored yet, the logs start with that separator. The earlier handler then runs,
        // so the process still ends as it would without this one.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            val logs = viewModel.getExceptionLogs() ?: ""
            val newLogs = "$logs\r\n${Gson().toJson(e)}"
            viewModel.setExceptionLogs(newLogs)
            previousHandler?.uncaughtException(t, e)
        }
    }
}
