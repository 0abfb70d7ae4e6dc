/*
 * run performs the MediaStore insert and the PNG write on whatever thread executes it. Only
 * onSuccess or onFailure is posted to the UI thread, never both. Any exception from the insert,
 * the write or the pending-flag update goes to onFailure.
 */
package app.backup2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Writes a bitmap as a PNG into the shared Pictures collection, then reports the new Uri, or the
 * failure, on the main thread.
 */
public final class SaveBitmapTask implements Runnable {
    public final Activity activity;
    public final Bitmap bitmap;
    public final String fileName;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public SaveBitmapTask(Activity activity, Bitmap bitmap, String fileName, Function1 onSuccess, Function1 onFailure) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // ".png" is appended to the name, so fileName should carry no extension: "qr" is saved as
        // "qr.png".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // From API 29 the row is created with IS_PENDING set to 1, which hides it from other apps
        // while the bytes are being written.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the encoder ignores the quality of 100. The boolean that
                // compress returns is not checked.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // values is cleared so that the update changes only IS_PENDING and does not
                // rewrite the name and type.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }
            activity.runOnUiThread(() -> onSuccess.invoke(uri));
        } catch (Exception e) {
            activity.runOnUiThread(() -> onFailure.invoke(e));
        }
    }
}
