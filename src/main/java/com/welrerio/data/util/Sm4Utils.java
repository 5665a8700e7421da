/*
 * Encrypts with SM4 in ECB mode with PKCS5 padding through Bouncy Castle. encryptString uses the
 * key from AppConstants, encrypts the input's bytes in the platform default charset,
 * Base64-encodes the output, and returns an empty string on any failure.
 */
package com.welrerio.data.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.welrerio.data.config.AppConstants;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Sm4Utils {

    static {
        // Registers the provider process-wide; getCipher also passes its own provider instance, so
        // cipher lookup does not depend on this registration.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static byte[] encryptBytes(byte[] key, byte[] src)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException {
        return getCipher("SM4/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, key).doFinal(src);
    }

    private static Cipher getCipher(String transformation, int encryptMode, byte[] key)
            throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(transformation, new BouncyCastleProvider());
        // SM4 uses a 16-byte key; a key of another length fails here, and encryptString then
        // returns an empty string.
        cipher.init(encryptMode, new SecretKeySpec(key,"SM4"));
        return cipher;
    }


    public static String encryptString(String src) {
        try {
            // PKCS5 padding rounds up to whole 16-byte blocks, e.g. a 5-byte input gives 16 cipher
            // bytes, 24 Base64 characters. A null src throws inside the try and yields an empty
            // string.
            byte[]result = encryptBytes(AppConstants.sm4Key.getBytes(), src.getBytes());
            return Base64Utils.encode(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
