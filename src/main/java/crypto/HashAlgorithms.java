package crypto;

/**
 * The hash types of an entry's algorithm, as the ints that EntryWrapper keeps: 1 SHA1,
 * 2 SHA256, 3 SHA512.
 */
public final class HashAlgorithms {

    private static final String[] NAMES = {"SHA1", "SHA256", "SHA512"};

    /** The type of an algorithm name; an unknown name throws IllegalArgumentException. */
    public static int typeOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No hash algorithm " + name);
    }

    /** The javax.crypto.Mac name of a type. */
    public static String macName(int type) {
        return "Hmac" + NAMES[type - 1];
    }
}
