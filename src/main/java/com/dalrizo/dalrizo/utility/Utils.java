/*
 * Static helpers called from screens: a toast and a message dialog, a status-string check,
 * launching a chat app or a share sheet, an input length limit, a storage permission check and a
 * device id. Every helper takes a Context or a view. The permission request needs that Context to
 * be an Activity.
 */
package com.dalrizo.dalrizo.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrizo.dalrizo.R;
import com.dalrizo.dalrizo.models.User;

public class Utils {

    public static final int REQUEST_TAKE_PHOTO = 1;

    public static void showToast(Context mContext, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isSuccess(String msg) {
        // Case-insensitive, so SUCCESS and Success also match. A null msg throws.
        if (msg.equalsIgnoreCase("success"))
            return true;
        else
            return false;
    }

    public static void openWhatsApp(Context context, String phone) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://api.whatsapp.com/send?phone=" + phone;
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // resolveActivity gives null when the target package isn't installed, so nothing opens
            // and no error is shown. The phone string goes into the URL unencoded.
            if (i.resolveActivity(packageManager) != null) {
                context.startActivity(i);
            }
        } catch (Exception e) {
            Log.e("ERROR WHATSAPP", e.toString());
        }

    }

    public static void selectBazaarTypeDialog(Context context, String title, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.layout_select_bazar_type_dialog, null, false);

        TextView tvTitle = mView.findViewById(R.id.tvTitle);
        TextView tvDesc = mView.findViewById(R.id.tvDesc);

        tvTitle.setText(title);
        tvDesc.setText(desc);

        // The OK button has no listener, so it only dismisses the dialog.
        builder.setView(mView)
                .setPositiveButton("OK", null)
                .create()
                .show();
    }

    public static void setMaxLength(int maxLength, EditText editText) {
        // Replaces any filters already on the field. The first filter returns null, which keeps
        // typed text unchanged, so only the LengthFilter limits input: with maxLength 4, a fifth
        // character is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)
        });
    }

    public static void openShareApp(Context context, User user) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String msg = "Install and Earn points in wallet using my referral .";
            // A null user throws here; the catch logs it and shows the message as a toast.
            msg += "\nUse REFERRAL CODE : " + user.getRefCode();
            msg += "\nClick on below link and install " + context.getResources().getString(R.string.app_name) + " app. ";
            msg += "\nhttps://play.google.com/store/apps/details?id=com.dalrizo.dalrizo";
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            Log.e("ShareApp-:", e.getMessage());
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    public static boolean checkPermissionsStorage(Context mContext) {
        // Checks only read and write storage. When either is missing it starts the request and
        // returns false at once. The answer arrives later in the activity's
        // onRequestPermissionsResult under REQUEST_TAKE_PHOTO.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Storage permissions are already granted
            return true;
        } else {
            // Permission is missing and must be requested.
            requestPermissionsStorage(mContext);
            return false;
        }
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. Camera is asked for in
     * the same system request as storage.
     */
    public static void requestPermissionsStorage(Context mContext) {
        // Request camera and storage permissions.
        ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_TAKE_PHOTO);
    }

    public static String getDeviceId(Context mContext) {
        // ANDROID_ID stays the same until a factory reset; from Android 8 it also differs per app
        // signing key.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
