/*
 * Scans a QR code either from the live camera through a ZXing CaptureManager or from an image the
 * user picks, and returns the result to the caller with RESULT_OK. onCreate sizes placeholders to
 * the system bar heights for an edge-to-edge window, creates the CaptureManager, wires the buttons
 * and result launchers, and checks the camera permission. Later lifecycle callbacks forward to the
 * CaptureManager when it exists. Picked images go through decodeImage, which downscales them,
 * decodes them with QRCodeReader and finishes the activity with an intent shaped like a camera
 * result.
 */
package com.app.authentictor.scan;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.detail.actions.ClickHandler;

import ads.InterstitialAdManager;

import app.analytics.AnalyticsHelper;

import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;

import java.util.EnumMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.prefs.PrefsHelper;

import app.scan2.ScanClickListener;
import app.scan2.ScanImageDecoder;
import app.scan2.ScanResultCallback;
import app.scan2.ScanViewLookup;

import app.backup2.PremiumChecker;


public final class ScanActivity extends BaseActivity {
    public final Lazy barcodeScannerView = LazyKt.lazy(new ScanViewLookup(this, 1));
    public final Lazy lightButton = LazyKt.lazy(new ScanViewLookup(this, 2));
    public final Lazy photoButton = LazyKt.lazy(new ScanViewLookup(this, 6));
    public final Lazy statusBarPlaceHolder = LazyKt.lazy(new ScanViewLookup(this, 8));
    public final Lazy placeholderNavigationBar = LazyKt.lazy(new ScanViewLookup(this, 7));
    public final Lazy permissionView = LazyKt.lazy(new ScanViewLookup(this, 5));
    public final Lazy permissionButton = LazyKt.lazy(new ScanViewLookup(this, 3));
    public final Lazy permissionGroup = LazyKt.lazy(new ScanViewLookup(this, 4));
    public final Lazy back = LazyKt.lazy(new ScanViewLookup(this, 0));
    /**
     * Gates CaptureManager.onResume in onResume; while it is false, that call is skipped.
     */
    public boolean shouldResumeCapture = true;
    public CaptureManager captureManager;
    public boolean lightOn;


    /**
     * Decodes a QR code from a picked image and finishes with -1 (RESULT_OK) and the
     * "KEY_SCAN_IMAGE_CLICKED" extra. When the image could not be read or held no QR code it
     * throws NotFoundException and the activity stays.
     */
    public static final void decodeImage(ScanActivity scanActivity, Uri uri) throws NotFoundException {
        Bitmap decodeBitmap;
        try {
            // ImageDecoder exists only from API 28; older devices and a null uri use the
            // MediaStore path.
            if (uri == null || Build.VERSION.SDK_INT < 28) {
                decodeBitmap = MediaStore.Images.Media.getBitmap(scanActivity.getContentResolver(), uri);
            } else {
                ImageDecoder.Source createSource = ImageDecoder.createSource(scanActivity.getContentResolver(), uri);
                decodeBitmap = ImageDecoder.decodeBitmap(createSource, new ScanImageDecoder());
            }
        } catch (Exception e) {
            e.printStackTrace();
            decodeBitmap = null;
        }
        if (decodeBitmap != null) {
            int width = decodeBitmap.getWidth();
            int height = decodeBitmap.getHeight();
            // A larger image is scaled so its longer side equals the limit and its aspect ratio is
            // kept. For example, with a limit of 1000, a 4000x3000 image has f = 1.333 and becomes
            // 1000x750, and a 3000x4000 image becomes 750x1000.
            if (width > PremiumChecker.maxImageSize() || height > PremiumChecker.maxImageSize()) {
                int i = width > height ? width : height;
                float f = (float) width / height;
                if (i == width) {
                    width = PremiumChecker.maxImageSize();
                    height = (int) (width / f);
                } else {
                    height = PremiumChecker.maxImageSize();
                    width = (int) (height * f);
                }
                decodeBitmap = Bitmap.createScaledBitmap(decodeBitmap, width, height, true);
            }
        }
        Result decodeResult;
        if (decodeBitmap != null) {
            int width = decodeBitmap.getWidth();
            int height = decodeBitmap.getHeight();
            // getPixels fills one ARGB int per pixel, row by row with stride width, and
            // RGBLuminanceSource turns these into luminance for the binarizer.
            int[] pixels = new int[width * height];
            decodeBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            // TRY_HARDER makes the reader spend more time looking for a code, and the character
            // set tells it to read the text as UTF-8.
            EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                decodeResult = reader.decode(binaryBitmap, hints);
            } catch (NotFoundException | ChecksumException | FormatException e) {
                e.printStackTrace();
                decodeResult = null;
            }
        } else {
            decodeResult = null;
        }
        if (decodeResult == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The intent is built the same way CaptureManager builds camera results, so the caller can
        // read both alike; the extra marks that the code came from an image.
        Intent resultIntent = CaptureManager.resultIntent(new BarcodeResult(decodeResult, null), null);
        resultIntent.putExtra("KEY_SCAN_IMAGE_CLICKED", true);
        scanActivity.setResult(Activity.RESULT_OK, resultIntent);
        scanActivity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, so the placeholders
        // below are sized to the status and navigation bar heights to keep controls clear of them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        Lazy statusBarHolder = this.statusBarPlaceHolder;
        ViewGroup.LayoutParams layoutParams = ((Placeholder) statusBarHolder.getValue()).getLayoutParams();
        layoutParams.height = ((Number) PremiumChecker.statusBarHeight.getValue()).intValue();
        ((Placeholder) statusBarHolder.getValue()).setLayoutParams(layoutParams);

        if (Build.VERSION.SDK_INT >= 33) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0x200 is View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, which lays content out behind the
        // navigation bar; that bar is then made transparent.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x200);
        window.setNavigationBarColor(0);
        if (Build.VERSION.SDK_INT >= 26) {
            // 0x10 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, added in API 26; clearing it keeps
            // the navigation bar icons light.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & (~0x10));
        }

        Lazy navigationBarHolder = this.placeholderNavigationBar;
        ViewGroup.LayoutParams layoutParams2 = ((Placeholder) navigationBarHolder.getValue()).getLayoutParams();
        layoutParams2.height = ((Number) PremiumChecker.navigationBarHeight.getValue()).intValue();
        ((Placeholder) navigationBarHolder.getValue()).setLayoutParams(layoutParams2);

        CaptureManager manager = new CaptureManager(this, (DecoratedBarcodeView) this.barcodeScannerView.getValue());
        this.captureManager = manager;
        // initializeFromIntent reads scan options from the intent and restores saved state. decode
        // then starts a single decode whose result CaptureManager returns to the caller.
        manager.initializeFromIntent(getIntent(), bundle);

        CaptureManager currentManager = this.captureManager;
        if (currentManager != null) {
            currentManager.decode();
        }

        ((View) this.lightButton.getValue()).setOnClickListener(new ScanClickListener(this, 0));

        // Launchers must be registered in onCreate, before the activity starts; ClickHandler
        // receives both the media picker and the GetContent launcher.
        ActivityResultLauncher imageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ScanResultCallback(this, 0));

        ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ScanResultCallback(this, 1));

        ((View) this.photoButton.getValue()).setOnClickListener(new ClickHandler(storagePermissionLauncher, 11, imageLauncher));

        ((View) this.back.getValue()).setOnClickListener(new ScanClickListener(this, 1));

        ((View) this.permissionView.getValue()).setOnClickListener(new ScanClickListener(this, 2));

        ((View) this.permissionButton.getValue()).setOnClickListener(new ScanClickListener(this, 3));

        ActivityResultLauncher cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ScanResultCallback(this, 2));
        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when the camera is not
        // yet allowed.
        int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        if (cameraPermission != 0) {
            // The system dialog is requested when the flag stored under the permission name is
            // true or Android says a rationale applies. The flag is then set false, so a later
            // denial with no rationale shows the in-layout permission group instead.
            if (PrefsHelper.getBoolean("android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                cameraPermissionLauncher.launch("android.permission.CAMERA");
                PrefsHelper.putBoolean("android.permission.CAMERA", false);
            } else {
                ((Group) this.permissionGroup.getValue()).setVisibility(View.VISIBLE);
            }
        }

        // Requests an interstitial load while the user is on the scan screen.
        InterstitialAdManager.loadInterstitial();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onDestroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first, and only keys it does not handle reach the default
        // handling.
        return ((DecoratedBarcodeView) this.barcodeScannerView.getValue()).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Capture resumes only when the camera is granted; a grant made elsewhere, for example in
        // system settings, also hides the permission group on return.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            if (this.shouldResumeCapture) {
                CaptureManager manager = this.captureManager;
                if (manager != null) {
                    manager.onResume();
                }
            }
            ((Group) this.permissionGroup.getValue()).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onSaveInstanceState(bundle);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Bundle bundle = new Bundle();
        // error_code is 1 when the camera was granted and 9 when it was not, so the scanned_failed
        // event separates backing out from lacking permission.
        bundle.putInt("error_code", ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 ? 1 : 9);
        AnalyticsHelper.logEvent(bundle, "scanned_failed");
    }

    @Override
    public final void onPause() {
        super.onPause();
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onPause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            // CaptureManager handles the results of its own camera permission request here.
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
