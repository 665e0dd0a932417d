/*
 * Checks the support actions on the Edge Lighting page: the VIP support mail with its zip
 * attachment, the rate dialog, the help page and back navigation, the privacy chooser and the
 * preset info dialog. Every test begins with start(), which clears the launches recorded so far.
 * After that, nextStartedActivity sees only what the clicked control started.
 */
package trp.kpl.a8.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.app.dialog.RateAppDialog
import trp.kpl.a8.app.get_help.HelpFragment
import trp.kpl.a8.extension.getAppDir

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    /** Starts the app on the Edge Lighting tab and drops what it started by itself (the first subscription offer). */
    private fun start(): MainActivity {
        val activity = AppStart.toHome().get()
        Account.clickTab(activity, 1)
        // Drops the automatic subscription launch from the start, so it cannot be mistaken for
        // what a button starts.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    private fun click(view: View) {
        // Each click is followed by 100 ms of looper time, so posted work and dialog changes
        // happen before the next check.
        view.performClick()
        AppStart.idle(100)
    }

    private fun rateDialog(activity: MainActivity): RateAppDialog {
        click(Account.edge(activity).binding.vBorderType.btnRateUs)
        // The cast fails if the button showed some other dialog last.
        val dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun vipSupportWritesDeviceSubscriptionAndLogsIntoAZipAndEmailsIt() {
        // Subscription, permission and a log entry are all stored before start. The entry uses the
        // same leading "\r\n" as the app's exception log.
        Account.storeSubscription()
        Account.grantStorage()
        Account.storage().exceptionLogs = "\r\n{\"detailMessage\":\"support-log-entry\"}"
        val activity = start()

        click(Account.edge(activity).binding.vBorderType.btnVipSupport)

        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // the zip leaves the app as a content URI that the email app may read
        val uri = email.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The read grant must be set, or the receiving app could not open the content URI.
        assertTrue(email.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("info.zip", uri.lastPathSegment)
        val zip = File.createTempFile("info", ".zip")
        // The zip is copied through the content resolver into a temp file, because ZipFile needs a
        // file.
        activity.contentResolver.openInputStream(uri)!!.use { input -> zip.outputStream().use { input.copyTo(it) } }
        ZipFile(zip).use { archive ->
            val entry = archive.entries().toList().single()
            // The archive holds exactly one text entry named by the pattern "info-", two digits,
            // two digits, four digits, ".txt".
            assertTrue(entry.name.matches(Regex("info-\\d\\d-\\d\\d-\\d{4}\\.txt")))
            // The text file is also left in the app's own folder.
            assertTrue(File(activity.getAppDir(), entry.name).exists())
            val info = archive.getInputStream(entry).reader().readText()
            for (line in listOf("Model: ", "Manufacture: ", "Version Code: ", "Version Name: ")) {
                assertTrue(line, info.contains(line))
            }
            // The stored purchase JSON appears in the text exactly as stored.
            assertTrue(info.contains("Subscription information: ${Account.purchaseJson()}"))
            assertTrue(info.contains("support-log-entry"))
        }
    }

    @Test
    fun vipSupportWithoutStoragePermissionSendsNothing() {
        Account.storeSubscription()
        val activity = start()
        click(Account.edge(activity).binding.vBorderType.btnVipSupport)
        // Extra looper time gives any delayed send the chance to start, so the null below means
        // nothing was sent.
        AppStart.idle(500)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateUsOpensTheStoreOrRunsVipSupportAsFeedback() {
        Account.grantStorage()
        val activity = start()

        val rate = rateDialog(activity)
        val feedbackButton = rate.findViewById<TextView>(R.id.btnOk)
        assertEquals(View.VISIBLE, feedbackButton.visibility)
        // The dialog's second button is labelled as feedback rather than cancel.
        assertEquals(activity.getString(R.string.rate_app_feedback), feedbackButton.text.toString())
        click(rate.findViewById(R.id.btnContinue))
        assertFalse(rate.isShowing)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=trp.kpl.a8", store.dataString)
        // Going to the store records that the app was rated.
        assertTrue(Account.storage().isRated)

        // feedback runs the VIP support mail, which the dialog does not gate
        val feedback = rateDialog(activity)
        // No subscription is stored in this test, yet the mail still opens: feedback from the
        // dialog skips the subscription gate.
        click(feedback.findViewById(R.id.btnOk))
        assertFalse(feedback.isShowing)
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun getHelpShowsTheHelpPageAndBackReturnsHome() {
        val activity = start()
        val home = AppStart.home(activity)!!
        // Counts the live collectors of Home's progressFlow; the cast requires the flow to be a
        // MutableStateFlow.
        fun progressCollectors() = (home.viewModel.progressFlow as MutableStateFlow).subscriptionCount.value
        // Taken before navigating away, as the baseline for the count after Home's view is
        // rebuilt.
        val collectors = progressCollectors()
        click(Account.edge(activity).binding.vBorderType.btnGetHelp)
        val nav = AppStart.navHost(activity).navController
        assertEquals(R.id.helpFragment, nav.currentDestination!!.id)
        val help = AppStart.navHost(activity).childFragmentManager.primaryNavigationFragment as HelpFragment
        assertEquals("https://www.help-site.example/live-wallpaper-getting-removed-or-not-working/",
            shadowOf(help.binding.wvHelp).lastLoadedUrl)

        click(help.binding.imgBack)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        // Back navigation keeps the same Home fragment instance and rebuilds only its view.
        assertTrue(AppStart.home(activity) === home)
        // Home's view, made again, collects its loading state once, as before
        assertEquals(collectors, progressCollectors())
    }

    @Test
    fun privacyOffersAChooserAndPresetInfoDialogCloses() {
        val activity = start()
        val edge = Account.edge(activity)
        click(edge.binding.vBorderType.btnPrivacy)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real VIEW intent in EXTRA_INTENT.
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.app-privacy.example/", page.dataString)

        click(edge.binding.imgPresetInfo)
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        // The info dialog's close control must dismiss it.
        click(info.findViewById(R.id.tvClose))
        assertFalse(info.isShowing)
    }
}
