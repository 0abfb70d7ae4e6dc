package app.database.entries;

import com.app.authentictor.database.EntryData;
import com.google.android.gms.internal.measurement.n3_2;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodec;

import java.text.NumberFormat;
import java.util.Locale;

public final class TotpGenerator extends EntryWrapper {

    public final byte[] secretBytes;
    public final EntryData entryData;

    public TotpGenerator(EntryData entryData) {
        super(entryData);
        this.entryData = entryData;
        this.checked = true;
        this.dirty = false;
        BaseNCodec base32Codec = new Base32();
        String string = entryData.getSecret();
        Locale locale = Locale.ROOT;
        string = string.toUpperCase(locale);
        byte[] data = base32Codec.decode(string);
        this.secretBytes = data;
    }

    @Override
    public final void update() {
        System.currentTimeMillis();
        int timeWalk = 0;
        int timeStep = this.entryData.getPeriod();
        int digits = this.entryData.getDigits();
        byte[] secret = this.secretBytes;
        int algorithm = this.hashType;
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        long timeFactor = System.currentTimeMillis() / 1000L / (long)timeStep;
        int codeVal = n3_2.a(secret, timeFactor += (long)timeWalk, algorithm) % ((int)Math.pow(10.0, digits));
        Locale locale = Locale.ENGLISH;
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        numberFormat.setMinimumIntegerDigits(digits);
        numberFormat.setGroupingUsed(false);
        String string = numberFormat.format(codeVal);
        this.query = string == null ? "" : string;
    }
}
