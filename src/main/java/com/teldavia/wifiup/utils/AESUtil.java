/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and passes ciphertext
 * around as Base64 text. It also derives 16-character hex tokens from the clock. Both cipher
 * methods build the key from KEY and use the caller's token bytes as the IV, so a value decrypts
 * only with the token used to encrypt it. Failures are printed, not thrown.
 */
package com.teldavia.wifiup.utils;

import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AESUtil {
    public static final String KEY = "0000000000000000";
    public static final String ALGORITHM = "AES/CBC/PKCS5Padding";//算法/模式/补码方式
    private static final String AES_NAME = "AES";
    private static final String CHARSET_NAME = "UTF-8";

    public static String encrypt(String content, String token) {
        byte[] result = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(CHARSET_NAME), AES_NAME);
            // CBC needs a 16-byte IV, so token must encode to exactly 16 bytes in the platform
            // charset; any other length makes init throw into the catch.
            AlgorithmParameterSpec iv = new IvParameterSpec(token.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            result = cipher.doFinal(content.getBytes(CHARSET_NAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    public static String decrypt(String content, String token) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(CHARSET_NAME), AES_NAME);
            AlgorithmParameterSpec iv = new IvParameterSpec(token.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
              return "";
            }
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            // A wrong token, bad Base64 or bad padding lands in the catch and yields an empty
            // string, so an empty result can mean either failure or empty plaintext.
            return new String(result, CHARSET_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAk(){
        byte[] secretBytes = null;
       String saltString = System.currentTimeMillis()+ "ziv";
        // The 16-byte MD5 digest gives 32 hex characters and only the first 16 are returned; the
        // input is the time in ms, so calls within one millisecond return the same token.
        StringBuilder sb = new StringBuilder(32);//只取md5码字符串的前一半
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(
                    saltString.getBytes());

            for (byte secretByte : secretBytes) {
                int temp = secretByte & 0xff;
                // Pads bytes below 0x10 to two digits, e.g. 0x0a gives "0a" not "a", so the cut at
                // 16 always covers exactly the first 8 bytes.
                if (temp < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
            // Without MD5 the unhashed salt string is returned instead.
            return saltString;
        }
        return sb.substring(0,16);
    }
}
