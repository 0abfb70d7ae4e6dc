/*
 * Produces counter-based one-time codes. The Base32 secret is decoded once at construction, and
 * each update derives a code from the entry's stored counter. When the counter has to advance, the
 * new value is written back into the shared entry data and a sync is launched.
 */
package app.database.entries;

import com.app.authentictor.database.EntryData;
import crypto.Hotp;

import org.apache.commons.codec.binary.Base32;

import java.text.NumberFormat;
import java.util.Locale;

public final class HotpGenerator extends EntryWrapper {

    public final byte[] secretBytes;
    public final EntryData entryData;

    public HotpGenerator(EntryData entryData) {
        super(entryData);
        this.entryData = entryData;
        this.isTotp = false;
        this.isHotp = true;
        this.secretBytes = new Base32().decode(entryData.getSecret().toUpperCase(Locale.ROOT));
    }

    @Override
    public final void update() {
        boolean shown = this.code.length() > 0;
        EntryData entry = this.entryData;
        // A code is already shown, so move on to the next counter value
        if (shown) {
            entry.setCounter(entry.getCounter() + 1L);
        }
        long cnt = entry.getCounter();
        int digits = entry.getDigits();
        // Keeps only the last digits of the value: with 6 digits the divisor is 1000000, and a
        // value of 42 is formatted below as 000042, with no grouping separators.
        int codeVal = Hotp.value(this.secretBytes, cnt, this.hashType) % ((int)Math.pow(10.0, digits));
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setMinimumIntegerDigits(digits);
        numberFormat.setGroupingUsed(false);
        this.code = numberFormat.format(codeVal);
        if (shown) {
            new EntrySyncCoroutine(this).launch();
        }
    }

}
