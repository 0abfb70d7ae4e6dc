package app.database.entries;

import com.app.authentictor.database.EntryData;
import com.google.android.gms.internal.measurement.n3_2;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodec;

import java.text.NumberFormat;
import java.util.Locale;

public final class HotpGenerator extends EntryWrapper {

    public final byte[] secretBytes;
    public final EntryData entryData;

    public HotpGenerator(EntryData entryData) {
        super(entryData);
        this.entryData = entryData;
        this.checked = false;
        this.dirty = true;
        BaseNCodec base32Codec = new Base32();
        String string = entryData.getSecret();
        Locale locale = Locale.ROOT;
        string = string.toUpperCase(locale);
        byte[] data = base32Codec.decode(string);
        this.secretBytes = data;
    }

    @Override
    public final void update() {
        String string = this.query;
        boolean bl = false;
        if (string.length() > 0) {
            bl = true;
        }
        EntryData entry = this.entryData;
        // A code is already shown, so move on to the next counter value
        if (bl) {
            entry.setCounter(entry.getCounter() + 1L);
        }
        long cnt = entry.getCounter();
        int digits = entry.getDigits();
        int algorithm = this.hashType;
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        int codeVal = n3_2.a(this.secretBytes, cnt, algorithm) % ((int)Math.pow(10.0, digits));
        Locale locale = Locale.ENGLISH;
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        numberFormat.setMinimumIntegerDigits(digits);
        numberFormat.setGroupingUsed(false);
        String formatted = numberFormat.format(codeVal);
        this.query = formatted == null ? "" : formatted;
        if (bl) {
            new EntrySyncCoroutine(this).launch();
        }
    }

}
