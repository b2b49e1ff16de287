/*
 * Decrypts a Base64 string with AES and returns the plaintext, or null on failure. The key is the
 * SHA-256 digest of a fixed passphrase, so the same key is rebuilt on every call.
 */
package com.selrivan.flowd.Models;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Padlock {

    public static String DecryptedStringKey(String encr){

        try {
            //transform key into SHA-256
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = "YOUR_PASSPHRASE".getBytes(StandardCharsets.UTF_8);
            sha.update(key, 0, key.length);
            // The SHA-256 digest is always 32 bytes, so the key is a 256-bit AES key whatever the
            // passphrase length.
            key = sha.digest();//finished key

            //construct key
            SecretKey secretKey = new SecretKeySpec(key, "AES");

            //decrypt message
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.decode(encr, Base64.DEFAULT);
            byte[] decr = cipher.doFinal(decodedBytes);
            //get decrypted message
            String decrStr = new String(decr);
            return decrStr;

        } catch (Exception e) {
            // Malformed Base64, a wrong key and bad padding all end here, so callers must treat
            // null as "could not decrypt".
            return null;
        }


    }

}
