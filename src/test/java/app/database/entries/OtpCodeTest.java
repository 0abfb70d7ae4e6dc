/*
 * Checks the one-time code generators against fixed expected codes and against each other. Every
 * case goes through the hotp helper, which wraps an EntryData in an HotpGenerator, calls update()
 * once and reads code. The TOTP test compares TotpGenerator's code with the helper's code for the
 * current 30-second step. The last test uses EntryWrapper to show that the first update() reads
 * the stored counter and the second advances it.
 */
package app.database.entries;

import static org.junit.Assert.assertEquals;

import com.app.authentictor.database.EntryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TOTP and HOTP codes against the vectors of RFC 4226 (appendix D) and RFC 6238 (appendix B). */
@RunWith(RobolectricTestRunner.class)
public class OtpCodeTest {

    // ASCII "12345678901234567890", "12345678901234567890123456789012" and the 64-byte SHA512 key, in Base32
    private static final String KEY20 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    private static final String KEY32 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA";
    private static final String KEY64 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
            + "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNA=";

    /**
     * One update() on a fresh generator yields the code for the counter given, without advancing
     * it.
     */
    private static String hotp(String secret, long counter, int digits, String algorithm) {
        HotpGenerator generator = new HotpGenerator(
                new EntryData("id", "HOTP", secret, digits, 30, counter, "issuer", "label", algorithm, ""));
        generator.update();
        return generator.code;
    }

    @Test
    public void hotpMatchesRfc4226() {
        String[] expected = {"755224", "287082", "359152", "969429", "338314",
                "254676", "287922", "162583", "399871", "520489"};
        for (int counter = 0; counter < expected.length; counter++) {
            assertEquals("counter " + counter, expected[counter], hotp(KEY20, counter, 6, "SHA1"));
        }
    }

    @Test
    public void timeStepCodesMatchRfc6238ForEachAlgorithm() {
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[][] expected = {
                {"94287082", "46119246", "90693936"}, {"07081804", "68084774", "25091201"},
                {"14050471", "67062674", "99943326"}, {"89005924", "91819424", "93441116"},
                {"69279037", "90698825", "38618901"}, {"65353130", "77737706", "47863826"}};
        for (int i = 0; i < times.length; i++) {
            // Each time in seconds is turned into a 30-second step and fed to the helper as the
            // counter. For 59 seconds the step is 1, and the 8-digit SHA1 code 94287082 ends in
            // 287082, the 6-digit code for counter 1 in the test above.
            long step = times[i] / 30;
            assertEquals(expected[i][0], hotp(KEY20, step, 8, "SHA1"));
            assertEquals(expected[i][1], hotp(KEY32, step, 8, "SHA256"));
            // The algorithm name is passed in lower case here, so the generator must accept sha512
            // as well as SHA256 in upper case.
            assertEquals(expected[i][2], hotp(KEY64, step, 8, "sha512"));
        }
    }

    @Test
    public void totpUsesTheCurrentPeriodForALowerCaseKeyUnderATurkishLocale() {
        // The key is in lower case and the algorithm is null; the expected code is computed from
        // the upper-case key with SHA1.
        EntryData entry = new EntryData("id", "TOTP", "ifbegrcfizduqskk", 6, 30, 0, "issuer", "label", null, "");
        java.util.Locale before = java.util.Locale.getDefault();
        // Under the Turkish locale, String.toUpperCase() without a locale maps i to a dotted
        // capital I, so upper-casing with the default locale would spoil this key.
        java.util.Locale.setDefault(new java.util.Locale("tr"));
        String code;
        String expected;
        try {
            // Retries when the clock crosses into a new 30-second step between computing step and
            // the generator's code, so both codes come from the same period.
            do {
                long step = System.currentTimeMillis() / 1000 / 30;
                TotpGenerator generator = new TotpGenerator(entry);
                generator.update();
                code = generator.code;
                expected = hotp("IFBEGRCFIZDUQSKK", step, 6, "SHA1");
                if (step == System.currentTimeMillis() / 1000 / 30) {
                    break;
                }
            } while (true);
        } finally {
            // The default locale is process-wide, so it is restored even if the generator throws.
            java.util.Locale.setDefault(before);
        }
        assertEquals(expected, code);
        assertEquals(true, entry.toWrapper().isTotp);
    }

    @Test
    public void hotpRefreshMovesToTheNextCounter() {
        EntryData entry = new EntryData("id", "HOTP", "JBSWY3DPEHPK3PXP", 6, 30, 0, "issuer", "label", "SHA1", "");
        EntryWrapper wrapper = entry.toWrapper();
        wrapper.update();
        // The first update() shows the code for counter 0 and leaves the counter at 0; the second
        // moves the counter to 1 and shows that code.
        assertEquals("282760", wrapper.code);
        assertEquals(0, entry.getCounter());
        wrapper.update();
        assertEquals("996554", wrapper.code);
        assertEquals(1, entry.getCounter());
        assertEquals(true, wrapper.isHotp);
    }
}
