/*
 * Produces time-based one-time codes from the entry's period and digit count, passing the current
 * time step as the counter to the same value function that counter-based entries use; the secret
 * is decoded once at construction.
 */
package app.database.entries;

import com.app.authentictor.database.EntryData;
import crypto.Hotp;

import org.apache.commons.codec.binary.Base32;

import java.text.NumberFormat;
import java.util.Locale;

public final class TotpGenerator extends EntryWrapper {

    public final byte[] secretBytes;
    public final EntryData entryData;

    public TotpGenerator(EntryData entryData) {
        super(entryData);
        this.entryData = entryData;
        this.isTotp = true;
        this.isHotp = false;
        this.secretBytes = new Base32().decode(entryData.getSecret().toUpperCase(Locale.ROOT));
    }

    @Override
    public final void update() {
        int timeStep = this.entryData.getPeriod();
        int digits = this.entryData.getDigits();
        // Integer division gives the step number: at 95 seconds past the epoch with a 30-second
        // period, the counter is 3.
        long timeFactor = System.currentTimeMillis() / 1000L / timeStep;
        int codeVal = Hotp.value(this.secretBytes, timeFactor, this.hashType) % ((int)Math.pow(10.0, digits));
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setMinimumIntegerDigits(digits);
        numberFormat.setGroupingUsed(false);
        this.code = numberFormat.format(codeVal);
    }
}
