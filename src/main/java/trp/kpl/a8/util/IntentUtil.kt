/*
 * Opens the Play Store listing for an app. share opens the web listing of the calling activity's
 * own package. openAppPlayStore tries the market: scheme first and falls back to the web URL when
 * no activity can handle it.
 */
package trp.kpl.a8.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

object IntentUtil {
    fun share(activity: FragmentActivity) {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(webIntent)
    }

    fun openAppPlayStore(
        context: Context,
        appPackageName: String = context.packageName
    ) {
        try {
            val uri: Uri = Uri.parse("market://details?id=$appPackageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // These flags open the store in a separate document task and keep it out of the
            // activity history.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed: fall back to the web page
            val uri: Uri =
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
