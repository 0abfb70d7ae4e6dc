/*
 * Turns a scanned otpauth-style string into entry data, or into the shared empty entry after
 * logging a scan-failure analytics event with a numeric error code. The text is reparsed as an
 * http URL whose host names the generator type. The Android Uri of the same text supplies the
 * query parameters and the label path. Only HOTP and TOTP types proceed; the label loses any
 * issuer prefix and is trimmed, and numeric parameters fall back to defaults.
 */
package app.database.entries;

import android.net.Uri;
import android.os.Bundle;

import com.app.authentictor.database.EntryData;

import app.analytics.AnalyticsHelper;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class UriParser {

    public static EntryData parse(String data) {
        // Swap the otpauth scheme for http so that java.net.URL accepts the string
        String baseUrl = Pattern.compile("otpauth").matcher(data).replaceFirst("http");
        Bundle bundle;
        Uri uri = Uri.parse(baseUrl);
        URL url = null;
        // A malformed string leaves url null, which falls through to error code 4 at the end
        // instead of throwing.
        try {
            url = new URL(baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String protocol = url != null ? url.getProtocol() : null;
        if (Intrinsics.areEqual(protocol, "http")) {
            String type = url.getHost();
            // The switch uses an upper-cased copy, but the entry keeps the type in the case it had
            // in the URI. Steam and mOTP hosts log code 5; any other host, including an empty one,
            // logs code 6.
            switch (type.toUpperCase(Locale.ROOT)) {
                case "HOTP":
                case "TOTP":
                    break;
                case "STEAM":
                case "MOTP":
                    bundle = new Bundle();
                    bundle.putInt("error_code", 5);
                    AnalyticsHelper.logEvent(bundle, "scanned_failed");
                    return EntryData.Empty;
                default:
                    bundle = new Bundle();
                    bundle.putInt("error_code", 6);
                    AnalyticsHelper.logEvent(bundle, "scanned_failed");
                    return EntryData.Empty;
            }
            String path;
            String secret = uri.getQueryParameter("secret");
            String counter = uri.getQueryParameter("counter");
            String issuer = uri.getQueryParameter("issuer");
            String period = uri.getQueryParameter("period");
            String digits = uri.getQueryParameter("digits");
            String algorithm = uri.getQueryParameter("algorithm");
            // Every repeated tags parameter is collected, so tags=a&tags=b is stored below as the
            // single string a,b; with no tags the result is an empty string.
            List<String> tags = uri.getQueryParameters("tags");
            if (uri.getPath() != null) {
                String rawPath = uri.getPath();
                // Drops the leading slash, so /Example:alice becomes Example:alice.
                rawPath = rawPath.substring(1);
                // The issuer prefix is removed only when the issuer parameter is non-empty and the
                // label starts with that issuer plus a colon; otherwise the whole label is kept.
                if (issuer != null && issuer.length() != 0) {
                    String issuerPrefix = issuer.concat(":");
                    if (rawPath.startsWith(issuerPrefix)) {
                        // Drop the "issuer:" prefix, then trim whitespace from both ends
                        String name = rawPath.substring(issuer.length() + 1);
                        int startPos = 0;
                        int endPos = name.length() - 1;
                        boolean endReached = false;
                        // Walks inward from both ends, skipping every character at or below the
                        // space character, and keeps the span between: with issuer Example, the
                        // label Example: alice yields alice, and an all-blank name yields an empty
                        // string.
                        while (startPos <= endPos) {
                            boolean matched = name.charAt(!endReached ? startPos : endPos) <= ' ';
                            if (!endReached) {
                                if (!matched) {
                                    endReached = true;
                                } else {
                                    ++startPos;
                                }
                            } else if (!matched) {
                                break;
                            } else {
                                --endPos;
                            }
                        }
                        path = name.subSequence(startPos, endPos + 1).toString();
                    } else {
                        int startPos = 0;
                        int endPos = rawPath.length() - 1;
                        boolean endReached = false;
                        while (startPos <= endPos) {
                            boolean matched = rawPath.charAt(!endReached ? startPos : endPos) <= ' ';
                            if (!endReached) {
                                if (!matched) {
                                    endReached = true;
                                } else {
                                    ++startPos;
                                }
                            } else if (!matched) {
                                break;
                            } else {
                                --endPos;
                            }
                        }
                        path = rawPath.subSequence(startPos, endPos + 1).toString();
                    }
                } else {
                    // Without an issuer, the full label gets the same two-ended trim.
                    int startPos = 0;
                    int endPos = rawPath.length() - 1;
                    boolean endReached = false;
                    while (startPos <= endPos) {
                        boolean matched = rawPath.charAt(!endReached ? startPos : endPos) <= ' ';
                        if (!endReached) {
                            if (!matched) {
                                endReached = true;
                            } else {
                                ++startPos;
                            }
                        } else if (!matched) {
                            break;
                        } else {
                            --endPos;
                        }
                    }
                    path = rawPath.subSequence(startPos, endPos + 1).toString();
                }
            } else {
                path = "";
            }
            // A missing or empty secret logs error code 7; the digits, period and counter below
            // are optional.
            if (type.length() == 0 || secret == null || secret.length() == 0) {
                bundle = new Bundle();
                bundle.putInt("error_code", 7);
                AnalyticsHelper.logEvent(bundle, "scanned_failed");
                return EntryData.Empty;
            }
            // The title is the type and the secret joined with no separator.
            String title = type + secret;
            // Digits and period fall back to 6 and 30 when they are absent, non-numeric or not
            // positive, so digits=0 keeps 6.
            int digitsInt = 6;
            if (digits != null) {
                try {
                    int parsedDigits = Integer.parseInt(digits);
                    if (parsedDigits > 0) {
                        digitsInt = parsedDigits;
                    }
                } catch (NumberFormatException ignore) {}
            }
            int periodInt = 30;
            if (period != null) {
                try {
                    int parsedPeriod = Integer.parseInt(period);
                    if (parsedPeriod > 0) {
                        periodInt = parsedPeriod;
                    }
                } catch (NumberFormatException ignore) {}
            }
            // The counter defaults to 1 when it is absent or unparsable, but unlike the fields
            // above, any parsed value is kept, including zero or a negative one.
            long counterLong = 1;
            if (counter != null) {
                try {
                    counterLong = Long.parseLong(counter);
                } catch (NumberFormatException ignore) {}
            }
            return new EntryData(title, type, secret,
                    digitsInt, periodInt, counterLong, issuer, path, algorithm, String.join(",", tags));
        }
        // Reached when no URL could be built, or when its protocol after the swap is anything but
        // http; logs error code 4.
        bundle = new Bundle();
        bundle.putInt("error_code", 4);
        AnalyticsHelper.logEvent(bundle, "scanned_failed");
        return EntryData.Empty;
    }

}
