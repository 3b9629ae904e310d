/*
 * Encodes bytes as single-line text with Android's Base64 utility.
 */
package codec;

import android.util.Base64;

/**
 * Base64 text of the bytes the senders post, on one line (no wrapping, no trailing newline).
 */
public class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
