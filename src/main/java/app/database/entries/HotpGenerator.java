package app.database.entries;

import com.app.authentictor.database.EntryData;
import com.google.android.gms.internal.ads.lx0;
import com.google.android.gms.internal.measurement.n3_2;

import ib.q0_2;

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
        rb.c_2 base32Codec = new rb.a_2();
        String string = entryData.getSecret();
        Locale locale = Locale.getDefault();
        string = string.toUpperCase(locale);
        byte[] data = base32Codec.b(string);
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
        lx0.n(algorithm, "algorithm");
        int codeVal = n3_2.a(this.secretBytes, cnt, algorithm) % ((int)Math.pow(10.0, digits));
        Locale locale = Locale.ENGLISH;
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        numberFormat.setMinimumIntegerDigits(digits);
        numberFormat.setGroupingUsed(false);
        String formatted = numberFormat.format(codeVal);
        this.query = formatted == null ? "" : formatted;
        qa.g_2.L(q0_2.s, null, 0, new EntrySyncCoroutine(this, null), 3);
    }

}
