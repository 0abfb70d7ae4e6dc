package ads;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing.BillingManager;
import app.codec.Encoding;
import app.codec.ErrorHandler;
import app.overlay.BillingStatus;
import app.overlay.PurchaseListener;

import builders.PairBuilder;

import callbacks.ResultHandler;

import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.setting.SettingActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.google.android.gms.internal.ads.lx0;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.Gson;

import components.RegistrarProcessor;

import contexts.ContextBuilder;

import core.Checks;

import crash.BuildIdInfo;
import crash.FileEntry;

import encoding.JsonEncoder;

import events.DeliveredEvent;
import events.EventListener;

import eventstore.EventStore;
import eventstore.StoreFunction;

import failures.FailureListener;

import app.backup2.EventLog;

import priority.PriorityMapping;

import reports.JsonParser;
import reports.ReportJson;

import synchronization.SynchronizationException;

import text.TextCharsets;

import transport.DeliveryContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many callback interfaces. Each method switches on `kind` and sends every kind
 * it does not list to its own default.
 */
public final class MultiTypeAdapter implements ActivityResultCallback, PurchaseListener, ErrorHandler, StoreFunction,
        ResultHandler, RegistrarProcessor, FailureListener, EventListener, JsonParser {
    public final int kind;

    /**
     * The status is only checked to be non-null; pendingMessage is always reset to empty.
     */
    public static void clearPendingMessage(BillingStatus status) {
        BillingManager manager = BillingManager.INSTANCE;
        Checks.checkParameter(status, "<anonymous parameter 0>");
        BillingManager.pendingMessage = "";
    }

    @Override
    public final Object readJson(final JsonReader reader) throws IOException {
        final String empty = "";
        switch (this.kind) {
            case 25:
                return ReportJson.parseEntry(reader);
            case 26: {
                JsonEncoder encoder = ReportJson.ENCODER;
                PairBuilder builder = new PairBuilder(28);
                reader.beginObject();
                while (reader.hasNext()) {
                    String str = reader.nextName();
                    switch (str) {
                        case "filename": {
                            String filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            builder.first = filename;
                            break;
                        }
                        case "contents": {
                            // Flag 2 is Base64.NO_WRAP. Invalid Base64 throws
                            // IllegalArgumentException from decode.
                            byte[] contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            builder.second = contents;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // All missing fields are collected first so one exception names them all, e.g.
                // "Missing required properties: filename contents".
                String str2 = (String) builder.first == null ? " filename" : empty;
                if ((byte[]) builder.second == null) {
                    str2 = str2.concat(" contents");
                }
                if (!str2.isEmpty()) {
                    String str4 = "Missing required properties:" + str2;
                    throw new IllegalStateException(str4);
                }
                FileEntry entry = new FileEntry((String) builder.first, (byte[]) builder.second);
                return entry;
            }
            case 27:
                return ReportJson.parseObject(reader);
            case 28:
                return ReportJson.parseObject(reader);
            default: {
                JsonEncoder encoder = ReportJson.ENCODER;
                String arch = null;
                String libraryName = null;
                String buildId = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    // Unknown keys are skipped, so extra fields in the input do not fail parsing.
                    switch (nextName) {
                        default:
                            reader.skipValue();
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            if ((buildId = reader.nextString()) == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                    }
                }
                reader.endObject();
                // Same rule as above: with only arch absent the message is "Missing required
                // properties: arch".
                String str = arch == null ? " arch" : empty;
                if (libraryName == null) {
                    str = str.concat(" libraryName");
                }
                if (buildId == null) {
                    str = lx0.h(str, " buildId");
                }
                if (!str.isEmpty()) {
                    String str2 = "Missing required properties:" + str;
                    throw new IllegalStateException(str2);
                }
                BuildIdInfo info = new BuildIdInfo(arch, libraryName, buildId);
                return info;
            }
        }
    }

    @Override
    public final Object queryDatabase(final Object input) {
        switch (kind) {
            case 9: {
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) input;
                Encoding encoding = EventStore.ENCODING;
                // Lists only contexts that have at least one event; DISTINCT removes the duplicate
                // rows the join yields per event. Kind 13 reads columns 1–3 in this SELECT order.
                return (List) EventStore.withCursor(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTypeAdapter(13));
            }
            case 10: {
                Throwable th = (Throwable) input;
                Encoding encoding = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", th);
            }
            case 11: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // Yields 0 when there is no row.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 12: {
                final Throwable th = (Throwable) input;
                Encoding encoding = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            }
            case 13: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    ContextBuilder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text (flag 0 is Base64.DEFAULT). A NULL column
                    // keeps extras null.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 14: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // True when the cursor holds any row, without moving it.
                return cursor.getCount() <= 0 ? false : true;
            }
            case 15:
                return ((Cursor) input).moveToNext();
            case 16: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // Unlike kind 11, no row gives null rather than 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            // Sizes are summed first so the buffer is allocated once. Blobs of 3 and 5 bytes give
            // 8 bytes, with the second copied at offset 3. No rows give an empty array.
            default: {
                // concatenates the blobs of all rows into one array
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                ArrayList chunks = new ArrayList();
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] buffer = new byte[total];
                int i2 = 0;
                int offset = 0;
                while (i2 < chunks.size()) {
                    byte[] chunk = (byte[]) chunks.get(i2);
                    System.arraycopy(chunk, 0, buffer, offset, chunk.length);
                    offset += chunk.length;
                    i2++;
                }
                return buffer;
            }
        }
    }

    @Override
    public final void onActivityResult(final Object result) {
        try {
            switch (kind) {
                case 2: {
                    ActivityResult activityResult = (ActivityResult) result;
                    int flag = MainActivity.DEFAULT_FLAG;
                    return;
                }
                case 3: {
                    // writes the collected log entries as JSON into the chosen document
                    Uri uri = (Uri) result;
                    int index = SettingActivity.defaultIndex;
                    // A null uri, as when no document was chosen, writes nothing.
                    if (uri != null) {
                        ArrayList logBeans = EventLog.logBeans;
                        Context context = AuthApplication.instance;
                        if (context != null) {
                            ContentResolver contentResolver = context.getContentResolver();
                            if (contentResolver != null) {
                                OutputStream outputStream = contentResolver.openOutputStream(uri);
                                if (outputStream != null) {
                                    try {
                                        Gson gson = new Gson();
                                        ArrayList beans = EventLog.logBeans;
                                        String json = gson.toJson(beans);
                                        Checks.checkExpression(json, "Gson().toJson(logBeans)");
                                        byte[] bytes = json.getBytes(TextCharsets.DEFAULT);
                                        Checks.checkExpression(bytes, "this as java.lang.String).getBytes(charset)");
                                        outputStream.write(bytes);
                                        // The log is cleared only after a successful write; on
                                        // failure the entries are kept.
                                        beans.clear();
                                    } catch (Throwable e) {
                                        // On failure the stream is closed with the cause attached
                                        // and the exception propagates; on success it is closed
                                        // below.
                                        try {
                                            throw e;
                                        } finally {
                                            Checks.closeFinally(outputStream, e);
                                        }
                                    }
                                    Checks.closeFinally(outputStream, null);
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    ActivityResult activityResult = (ActivityResult) result;
                    boolean trialActive = SubscribeActivity.trialActive;
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Lets IOException from opening or writing the stream escape, although this interface
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPurchasesUpdated(final BillingStatus status, final List purchases) {
        BillingManager manager = BillingManager.INSTANCE;
        // Status must be non-null; purchases are passed on as given.
        Checks.checkParameter(status, "billingResult");
        BillingManager.INSTANCE.onPurchasesUpdated(status, purchases);
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getComponents(final ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public final void onEventDelivered(final DeliveredEvent event) {
    }

    @Override
    public final void onError(final Exception exception) {
    }

    // rethrows a checked exception from a callback that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
