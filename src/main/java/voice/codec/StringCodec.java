package voice.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the server's encoded strings: base64 (either alphabet) of UTF-8 text.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String encoded) {
        String normal = encoded.trim().replace('-', '+').replace('_', '/');
        return new String(Base64.decode(normal, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
