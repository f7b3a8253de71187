/*
 * Stateless Kotlin object, so Java code reaches its functions through Methods.INSTANCE, as
 * LoginActivity does. Each function stands alone and keeps nothing between calls. Date text is
 * built with English names regardless of the phone's language.
 */
package mpulse.sales.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers shared by the screens: network state, progress dialogs, navigation and dates.
 */
object Methods {

    fun hasNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network. The safe call then yields null, and
        // comparing with true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun recreateActivityCompat(activity: AppCompatActivity) {
        activity.recreate()
    }

    fun showProgressDialogs(dialog: ProgressDialog, message: String, cancelable: Boolean) {
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    fun HideProgressDialog(dialog: ProgressDialog?) {
        // A null dialog, or one not showing, is left alone, so this can be called more than once
        // for the same dialog.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Tells the user that another version of the app is out; the button opens its store page.
     */
    fun update(activity: Activity, version: Int) {
        AlertDialog.Builder(activity)
                .setTitle("Update")
                .setMessage("Version $version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update") { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.APP_ID)))
                }
                .show()
    }

    fun toNewActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    fun getTodaysDate(pattern: String): String {
        // Locale.ENGLISH fixes month and day names, so the text does not change with the phone's
        // language.
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())
    }

    fun changeDateFormat(from: String, to: String, date: String): String {
        // Parses date with the from pattern and formats it with the to pattern. A string that does
        // not match from makes parse throw ParseException, which reaches the caller. For example,
        // from "dd-MMM-yyyy" to "dd/MM/yyyy" turns a month name such as Mar into 03.
        return SimpleDateFormat(to, Locale.ENGLISH).format(SimpleDateFormat(from, Locale.ENGLISH).parse(date))
    }
}
