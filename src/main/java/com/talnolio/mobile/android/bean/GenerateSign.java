/*
 * Builds a Base64 signature token from an API key, a secret and two timestamps using HMAC-SHA1.
 */
package com.talnolio.mobile.android.bean;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GenerateSign {

    /**
     * Signature for the ID-card scanner's "hmac_sha1" sign version: the HMAC-SHA1 of the query
     * a=apiKey&b=expireTime&c=currentTime&d=random under apiSecret, followed by that query, in Base64.
     */
    public static String appSign(String apiKey, String apiSecret, long currentTime, long expireTime) {
        try {
            // The random value fills d, so two calls with the same times still give different
            // tokens.
            int random = Math.abs(new Random().nextInt());
            String raw = "a=" + apiKey + "&b=" + expireTime + "&c=" + currentTime + "&d=" + random;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // HMAC-SHA1 yields a 20-byte digest.
            byte[] digest = mac.doFinal(raw.getBytes(StandardCharsets.UTF_8));
            byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
            // The token lays out the digest first and then the raw query, so a 40-byte query gives
            // a 60-byte array before Base64.
            byte[] signed = new byte[digest.length + rawBytes.length];
            System.arraycopy(digest, 0, signed, 0, digest.length);
            System.arraycopy(rawBytes, 0, signed, digest.length, rawBytes.length);
            // NO_WRAP keeps the encoded text on one line with no line breaks.
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a null apiSecret, returns null, so callers must check for it.
            return null;
        }
    }
}
