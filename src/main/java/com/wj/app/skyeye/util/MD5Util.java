package com.wj.app.skyeye.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * The request signature: the MD5 of the sorted request parameters.
 */
public class MD5Util {

    /**
     * The MD5 of text's UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parameters in the map's order as key=value pairs joined by &amp;, e.g. a=1&amp;b=2.
     */
    public static String createLinkString(Map<String, String> params) {
        StringBuilder link = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (link.length() > 0) {
                link.append('&');
            }
            link.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return link.toString();
    }
}
