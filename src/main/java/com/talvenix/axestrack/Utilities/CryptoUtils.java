/*
 * Computes an HMAC-SHA256 over a UTF-8 payload with a UTF-8 key and returns it as lowercase hex
 * text.
 */
package com.talvenix.axestrack.Utilities;

import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
	  
    private static final String DEFAULT_ENCODING = "UTF-8";
    private static final String DEFAULT_ALGO = "HmacSHA256";
	  
    public static String generateHmac(String stdPayload, String stdSecKey) throws Exception {
  	  byte byteKey[] = stdSecKey.getBytes(DEFAULT_ENCODING);
        SecretKeySpec SKS = new SecretKeySpec(byteKey, DEFAULT_ALGO);
        Mac mac = Mac.getInstance(DEFAULT_ALGO);
        mac.init(SKS);
        byte[] rawHmac = mac.doFinal(stdPayload.getBytes(DEFAULT_ENCODING));
        // The 32-byte MAC becomes a 64-character hex string.
        String result = bytesToHex(rawHmac);
        return result;    	 
    }

    public static String bytesToHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // On a byte, %02x prints the unsigned value in two digits, so -1 becomes ff and 10
            // becomes 0a.
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }
}
