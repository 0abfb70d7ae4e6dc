/*
 * Shows a bottom sheet with a QR code built from the "ARG_CONTENT" argument, which is also parsed
 * into an entry used to name saved and shared images. The bitmap is encoded after layout and kept
 * in a field. The save and share click listeners both check this field first and ask for storage
 * permission when it is needed. requestStoragePermission either shows an in-app permission dialog
 * or asks the system through the detail screen's result launcher. The sheet may also load a banner
 * or small native ad, depending on remote config.
 */
package app.detail.actions;

import android.os.Bundle;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;
import androidx.core.app.ActivityCompat;
import app.backup2.BackgroundExecutor;
import app.backup2.SaveBitmapTask;
import app.billing.update.ActionHandler;
import app.billing.update.FailureHandler;
import app.config.RemoteConfigReader;
import app.database.entries.UriParser;
import com.google.zxing.BarcodeFormat;
import app.permission.PermissionPrefs;
import app.prefs.PrefsHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.app.authentictor.ad.view.AuthBannerView;
import com.app.authentictor.ad.view.AuthSmallNativeView;
import com.app.authentictor.database.EntryData;
import com.app.authentictor.detail.DetailActivity;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class QrCodeDialog extends BottomSheetDialogFragment {
    public static final MutableSharedFlow<Boolean> logger = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Stays null until the posted encode succeeds; save, share and both click branches do nothing
     * while it is null.
     */
    public Bitmap bitmap;
    /**
     * Parsed from the same content string as the QR code; its issuer and label form the image
     * name.
     */
    public EntryData entry;
    /**
     * When true at resume, triggers one emitWritePermissionState run and is then cleared.
     */
    public boolean pendingSave;

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // A detached fragment returns early and leaves pendingSave set for a later resume.
        if (context == null) {
            return;
        }
        if (this.pendingSave) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitWritePermissionStateKt.emitWritePermissionState(context, continuation));
            // Cleared after launching, so each time the flag is set the permission state is
            // emitted at most once.
            this.pendingSave = false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) view.findViewById(R.id.qrcode);
        BaseBundle bundle = getArguments();
        String argument = bundle != null ? bundle.getString("ARG_CONTENT") : null;
        if (argument == null) {
            // A missing argument bundle or key becomes the empty string, so the parse and encode
            // calls never receive null.
            argument = "";
        }
        EntryData.Companion.getClass();
        this.entry = UriParser.parse(argument);
        final String content = argument;
        // Posting defers the encode until the view is laid out, so getWidth and getHeight return
        // the measured size rather than 0.
        imageView.post(() -> {
            try {
                this.bitmap = new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, imageView.getWidth(), imageView.getHeight());
                imageView.setImageBitmap(this.bitmap);
            } catch (Exception e) {
                // An encode failure is only logged, which leaves bitmap null, so the save and
                // share buttons then do nothing.
                e.printStackTrace();
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new QrCodeDialogClickListener(this, 0));
        view.findViewById(R.id.btn_share).setOnClickListener(new QrCodeDialogClickListener(this, 1));
        long adType = RemoteConfigReader.getLong("detail_ad_type");
        // The config value 1 loads a banner and 2 loads a small native ad styled by
        // "detail_ad_style"; any other value loads no ad.
        if (adType == 1) {
            ((AuthBannerView) view.findViewById(R.id.banner)).loadAd();
        } else {
            if (adType == 2) {
                AuthSmallNativeView authSmallNativeView = (AuthSmallNativeView) view.findViewById(R.id.small_native);
                authSmallNativeView.setStyle((int) RemoteConfigReader.getLong("detail_ad_style"));
                authSmallNativeView.loadAd();
            }
        }
    }

    /** Shows the permission dialog, or asks the system for write access through the detail screen. */
    public final void requestStoragePermission() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        boolean storedFlag = PrefsHelper.getBoolean("android.permission.WRITE_EXTERNAL_STORAGE");
        DetailActivity detailActivity = null;
        // The in-app dialog path is taken only when the stored flag is false and the system would
        // not show a rationale; it then returns without a system request.
        if (!storedFlag && !ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionPrefs permissionPrefs = new PermissionPrefs();
            // readPermissionFlag is launched in this fragment's lifecycle scope before the dialog
            // is shown, alongside the dialog.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReadPermissionFlagKt.readPermissionFlag(this, permissionPrefs, hostActivity, continuation));
            permissionPrefs.show(getParentFragmentManager(), PermissionPrefs.class.getSimpleName());
            return;
        }
        if (hostActivity instanceof DetailActivity) {
            detailActivity = (DetailActivity) hostActivity;
        }
        // A host that is not a DetailActivity, or a null resultLauncher, skips the system request,
        // but the flag below is still cleared.
        if (detailActivity != null) {
            ActivityResultLauncher launcher = detailActivity.resultLauncher;
            if (launcher != null) {
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        // For example, with the flag true the first call goes to the system request and stores
        // false, so a later call with no rationale shows the in-app dialog instead.
        PrefsHelper.putBoolean("android.permission.WRITE_EXTERNAL_STORAGE", false);
    }

    /**
     * Writes the bitmap off the main thread on BackgroundExecutor; it does nothing without a
     * bitmap or a BaseActivity host.
     */
    public final void saveImageToGallery() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        FragmentActivity hostActivity = getActivity();
        BaseActivity baseActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
        if (baseActivity == null) {
            return;
        }
        EntryData entryData = this.entry;
        String name = entryData != null ? Intrinsics.stringPlus(entryData.getIssuer(), entryData.getLabel()) : null;
        // The name is issuer, then label, then the current time in milliseconds; issuer "A", label
        // "b" and time 1000 give "Ab1000"; with no entry it is just the time.
        String fileName = (name == null ? "" : name) + System.currentTimeMillis();
        // Success and failure handlers bound to the host activity are passed into the save task.
        ActionHandler actionHandler = new ActionHandler(2, baseActivity);
        FailureHandler failureHandler = new FailureHandler(4, baseActivity);
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        BackgroundExecutor.executor.execute(new SaveBitmapTask(baseActivity, bitmap, fileName, actionHandler, failureHandler));
    }

    /**
     * Inserts the bitmap into the MediaStore image collection and shares the resulting URI through
     * a chooser.
     */
    public final void shareImage() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            Context context = getContext();
            ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
            Bitmap bitmap = this.bitmap;
            EntryData entryData = this.entry;
            String str = null;
            if (entryData != null) {
                str = entryData.getIssuer() + entryData.getLabel();
            }
            if (str == null) {
                str = "";
            }
            // The image title is issuer plus label, or the empty string when there is no entry.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, str, null));
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(intent, "title"));
        } catch (Exception exception) {
            Toast.makeText(getContext(), requireContext().getResources().getString(R.string.failed_to_share_image), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_qrcode, viewGroup);
    }
}
