/*
 * Tests UriParser.parse on otpauth URIs: a full TOTP URI, an HOTP URI that leaves out digits and
 * period, inputs that must be refused, and a round trip through EntryData.toUriString(). Refused
 * input returns the shared EntryData.Empty instance.
 */
package app.database.entries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.app.authentictor.database.EntryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriParserTest {

    @Test
    public void parsesTotpUri() {
        EntryData entry = UriParser.parse("otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV"
                + "&issuer=Example&digits=8&period=60&algorithm=SHA256");
        // The id is the type followed by the secret: totp plus JBSWY3DPEHPK3PXP. The label is the
        // part of the path after the issuer prefix and its colon.
        assertEquals("totpJBFHX9CSUMMI2IFV", entry.getId());
        assertEquals("totp", entry.getType());
        assertEquals("JBFHX9CSUMMI2IFV", entry.getSecret());
        assertEquals("Example", entry.getIssuer());
        assertEquals("alice@example.com", entry.getLabel());
        assertEquals(8, entry.getDigits());
        assertEquals(60, entry.getPeriod());
        assertEquals("SHA256", entry.getAlgorithm());
        // The removal time is Long.MAX_VALUE rather than a trash deadline, and the group and
        // backup codes start empty.
        assertEquals(Long.MAX_VALUE, entry.getRemoveTime());
        assertEquals("", entry.getGroup());
        assertEquals("", entry.getBackCodes());
    }

    @Test
    public void parsesHotpUriWithDefaults() {
        // The path has no prefix with a colon, so the whole path becomes the label; the missing
        // digits and period fall back to 6 and 30.
        EntryData entry = UriParser.parse("otpauth://hotp/bob?secret=GEZDGNBVGY3TQOJQ&counter=42&issuer=Acme");
        assertEquals("hotp", entry.getType());
        assertEquals("bob", entry.getLabel());
        assertEquals("Acme", entry.getIssuer());
        assertEquals(42, entry.getCounter());
        assertEquals(6, entry.getDigits());
        assertEquals(30, entry.getPeriod());
        assertEquals(true, entry.isCounterBased());
    }

    @Test
    public void refusesWhatIsNoUsableOtpauthUri() {
        // assertSame checks identity, so each refusal must be the one EntryData.Empty object. A
        // missing secret and an unsupported type are refused, as well as text that is not a URI.
        assertSame(EntryData.Empty, UriParser.parse("not a uri"));
        assertSame(EntryData.Empty, UriParser.parse("otpauth://totp/alice?issuer=Example"));
        assertSame(EntryData.Empty, UriParser.parse("otpauth://steam/alice?secret=JBFHX9CSUMMI2IFV"));
    }

    @Test
    public void roundTripsThroughTheUriString() {
        EntryData entry = new EntryData("hotpABC", "hotp", "GEZDGNBVGY3TQOJQ", 8, 30, 7, "Acme", "carol",
                "SHA512", "work,mail");
        EntryData back = UriParser.parse(entry.toUriString());
        // The round trip compares type, secret, issuer, label, digits, counter, algorithm and
        // tags; id, period, group and backup codes are not checked.
        assertEquals(entry.getType(), back.getType());
        assertEquals(entry.getSecret(), back.getSecret());
        assertEquals(entry.getIssuer(), back.getIssuer());
        assertEquals(entry.getLabel(), back.getLabel());
        assertEquals(entry.getDigits(), back.getDigits());
        assertEquals(entry.getCounter(), back.getCounter());
        assertEquals(entry.getAlgorithm(), back.getAlgorithm());
        assertEquals(entry.getTags(), back.getTags());
    }
}
