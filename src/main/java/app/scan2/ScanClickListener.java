/*
 * Handles clicks on the scan screen, chosen by type. Type 0 flips the activity's lightOn flag and
 * switches the scanner torch to match. Type 1 closes the screen and logs a scanned_failed
 * analytics event. Every other type opens the system details settings page for this app.
 */
package app.scan2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.authentictor.scan.ScanActivity;
import androidx.core.content.ContextCompat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.analytics.AnalyticsHelper;
import android.provider.Settings;

public final class ScanClickListener implements View.OnClickListener {
    public final int type;
    public final ScanActivity activity;

    @Override
    public void onClick(View p0) {
        ScanActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    // The XOR assignment flips the shared flag and yields its new value, so true
                    // means the torch has just been turned on. The flag and the torch stay in step
                    // only while every toggle goes through here.
                    boolean torchOn = activity.lightOn ^= true;
                    Object scannerView = activity.barcodeScannerView.getValue();
                    DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) scannerView;
                    if (torchOn) {
                        barcodeView.setTorchOn();
                    } else {
                        barcodeView.setTorchOff();
                    }
                    return;
                }
            case 1:
                {
                    activity.finish();
                    Bundle bundle = new Bundle();
                    // 9 when the camera permission is missing, 1 otherwise
                    bundle.putInt("error_code",
                            ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0 ? 9 : 1);
                    AnalyticsHelper.logEvent(bundle, "scanned_failed");
                    return;
                }
            case 2:
                {
                    // The package URI built from this app's package name points the settings
                    // screen at this app. On any exception, the same action and data are set on a
                    // fresh Intent and started again; an exception from that second start is not
                    // caught.
                    try {
                        String packageName = activity.getPackageName();
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        String packageName = activity.getPackageName();
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", packageName, null));
                        activity.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    // This is the same settings path as type 2, used for every type other than 0,
                    // 1 and 2.
                    try {
                        String packageName = activity.getPackageName();
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        String packageName = activity.getPackageName();
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", packageName, null));
                        activity.startActivity(intent);
                    }
                    return;
                }
        }
    }

    public ScanClickListener(ScanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
