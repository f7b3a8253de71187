/*
 * Static helpers that build SweetAlert dialogs of several kinds: plain, warning, error,
 * no-network, success, progress and a GPS prompt. Every helper except dialogLoading shows its
 * dialog at once and returns nothing. dialogLoading hands back an unshown progress dialog, which
 * the caller must show and later dismiss. The no-network dialog rechecks connectivity through
 * Methods.INSTANCE whenever its confirm button is tapped. The class keeps no state between calls.
 */
package mpulse.sales.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AlertUtils {


    public static void BasicMessage(Context context,String message){
        new SweetAlertDialog(context)
                .setTitleText(message)
                .show();
    }

    public static void WarningMessage(Context context,String Title,String message){
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(Title)
                .setContentText(message)
                .show();
    }

    public static void ErrorMessage(Context context,String message) {
        // The cancel button is switched on here, and its listener only closes the dialog with an
        // animation, taking no other action.
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    public static void ErrorMessageForNetwork(Context context,String message,AppCompatActivity appCompatActivity) {
        // The dialog has no cancel listener of its own; all of the retry logic sits in the confirm
        // listener.
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("No Network")
                .setContentText(message)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The network is checked again on every tap. If it is back, the dialog
                        // closes and the given activity is recreated through
                        // Methods.INSTANCE.recreateActivityCompat.
                        if (Methods.INSTANCE.hasNetwork(context)) {
                            sweetAlertDialog.dismissWithAnimation();
                            Methods.INSTANCE.recreateActivityCompat(appCompatActivity);
                        } else {
                            sweetAlertDialog.dismissWithAnimation();
                            // Still offline: a fresh dialog with the same message replaces this
                            // one, so the prompt keeps coming back until a network is found. The
                            // call runs from the click callback after the earlier call has
                            // returned, so the stack does not grow.
                            ErrorMessageForNetwork(context,message,appCompatActivity);
                        }
                    }
                })
                .show();
    }

    public static void SuccessMessage(Context context,String message){
        // The message is placed in the title and the content text is set to null, so the success
        // dialog carries a single line of text.
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setContentText(null)
                .showCancelButton(true)
                .setTitleText(message)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }


    public static SweetAlertDialog dialogLoading(Context context, String title){
        // The dialog is returned without show() being called. setCancelable(false) stops the back
        // key from closing it, so the caller must dismiss it or it stays on screen.
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(title);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void GpsAlert(final Activity activity, final int RES_CODE) {

            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("GPS Alert")
                    .setContentText("Your GPS is disabled, Please enable to continue!!!")
                    .setConfirmText("Yes, Enable GPS")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // This opens the system location settings. Because the call uses
                            // startActivityForResult, the activity later receives RES_CODE in
                            // onActivityResult, where it can check GPS again. The dialog closes
                            // without the animation the other helpers use.
                            activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), RES_CODE);
                            sDialog.dismiss();
                        }
                    })
                    .show();
    }


}
