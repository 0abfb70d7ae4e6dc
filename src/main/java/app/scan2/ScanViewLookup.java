/*
 * Lazy view lookups for the scan screen, where type picks which view invoke finds in the activity.
 * The three helper methods switch on the same type again, so each type reaches its view only
 * through the matching helper. Types 0, 3 and 5 go to findPermissionView, and 2 and 6 go to
 * findToggleButton. Type 7 and every unlisted type go to findStatusPlaceholder. Types 1 and 4 look
 * up the scanner view and the permission group directly.
 */
package app.scan2;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.scan.ScanActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

public final class ScanViewLookup extends Lambda implements Function0 {
    public final int type;
    public final ScanActivity activity;

    public ScanViewLookup(ScanActivity scanActivity, int type) {
        super(0);
        this.type = type;
        this.activity = scanActivity;
    }

    public final View findPermissionView() {
        AppCompatActivity appActivity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 gives back, type 3 gives btn_permission, and any other type, including 5,
                // gives v_permission.
                return appActivity.findViewById(R.id.back);
            case 3:
                return appActivity.findViewById(R.id.btn_permission);
            default:
                return appActivity.findViewById(R.id.v_permission);
        }
    }

    public final TextView findToggleButton() {
        AppCompatActivity appActivity = this.activity;
        switch (this.type) {
            case 2:
                // Type 2 gives button_light; type 6 falls to the default and gets button_photo.
                return (TextView) appActivity.findViewById(R.id.button_light);
            default:
                return (TextView) appActivity.findViewById(R.id.button_photo);
        }
    }

    public final Placeholder findStatusPlaceholder() {
        AppCompatActivity appActivity = this.activity;
        switch (this.type) {
            case 7:
                // Type 7 gets the navigation bar placeholder; any other type reaching here, such
                // as 8, gets status_bar.
                return (Placeholder) appActivity.findViewById(R.id.placeholder_navigation_bar);
            default:
                return (Placeholder) appActivity.findViewById(R.id.status_bar);
        }
    }

    @Override
    public Object invoke() {
        AppCompatActivity appActivity = this.activity;
        switch (this.type) {
            case 0:
                return findPermissionView();
            case 1:
                return (DecoratedBarcodeView) appActivity.findViewById(R.id.zxing_barcode_scanner);
            case 2:
                return findToggleButton();
            case 3:
                return findPermissionView();
            case 4:
                return (Group) appActivity.findViewById(R.id.group_permission);
            case 5:
                return findPermissionView();
            case 6:
                return findToggleButton();
            case 7:
                return findStatusPlaceholder();
            default:
                return findStatusPlaceholder();
        }
    }
}
