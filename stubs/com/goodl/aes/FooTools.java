// Replacement for the goodl aes library (not served by any registry): encodes the text it is given
// as URL-safe Base64 of its UTF-8 bytes, without line wrapping.
package com.goodl.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FooTools {
    public static String method01(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
