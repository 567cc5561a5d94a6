/*
 * Encrypts and decrypts with AES in two separate schemes: strings use ECB with the class's
 * built-in key and travel as single-line Base64, while files use CBC with a caller-supplied
 * password through cipher streams. Both schemes derive key bytes by padding the secret to KEY_SIZE
 * characters. Public operations log failures through logError and return null rather than
 * throwing.
 */
package com.talnolio.mobile.android.utils;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class AesUtils {
    /*算法/模式/补码方式*/
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String SECRET_KEY = "SECRET_KEY_PLACEHOLDER";
    /**
     * Target length in characters for padKey; a 32-character ASCII secret yields 32 UTF-8 bytes,
     * which AES takes as a 256-bit key.
     */
    public static final int KEY_SIZE = 32;
    private static final String ALGORITHM = "AES";
    private static final String PAD_CHAR = "0";
    private static final String TAG = AesUtils.class.getSimpleName() + " --> ";
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * NO_WRAP matches encodeBase64, so text produced by encrypt decodes back here unchanged.
     */
    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] binaryData) {
        return Base64.encodeToString(binaryData, Base64.NO_WRAP);
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * AES 解密操作
     *
     * @param content base64
     */
    public static String decrypt(String content) {
        try {
            byte[] input = decodeBase64(content);
            //创建密码器
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            //初始化为解密模式的密码器
            cipher.init(Cipher.DECRYPT_MODE, buildKeySpec(SECRET_KEY));
            // A wrong key or altered input fails padding removal here; the exception is caught and
            // the method returns null.
            byte[] result = cipher.doFinal(input);
            return new String(result, CHARSET);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }


    /**
     * 文件采用AES对称加密算法解密 解密
     */
    public static File decryptFile(File inputFile, String outDir, String outFilePath, String pass) {
        FileInputStream in;
        CipherOutputStream out;
        try {
            File out_file = new File(outDir, outFilePath);
            Cipher cipher = createCipher(pass, Cipher.DECRYPT_MODE);
            in = new FileInputStream(inputFile);
            out = new CipherOutputStream(new FileOutputStream(out_file), cipher);
            byte[] cache = new byte[2048];
            int nRead;
            // read returns -1 only at end of stream, so this condition copies every chunk,
            // including zero-length reads.
            while ((nRead = in.read(cache)) >= 0) {
                out.write(cache, 0, nRead);
                out.flush();
            }
            // Closing the CipherOutputStream runs the final cipher step and strips padding;
            // without it the last block would be missing from the output file.
            out.close();
            closeQuietly(in);
            return out_file;
        } catch (IOException e) {
            logError(e);
        }
        return null;
    }


    /**
     * AES加密操作
     *
     * @param content 待加密内容
     */
    public static String encrypt(String content) {
        try {
            //创建密码器
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            //初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, buildKeySpec(SECRET_KEY));
            // A null content throws here; that is caught too, so the method returns null.
            byte[] result = cipher.doFinal(content.getBytes(CHARSET));
            String encodeBase64 = encodeBase64(result);
            return encodeBase64;
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 文件采用AES对称加密算法加密
     */
    public static File encryptFile(File inputFile, String outDir, String outFilePath, String pass) {
        File ou_file;
        CipherInputStream in;
        FileOutputStream out;
        try {
            ou_file = new File(outDir, outFilePath);
            out = new FileOutputStream(ou_file);
            Cipher cipher = createCipher(pass, Cipher.ENCRYPT_MODE);
            in = new CipherInputStream(new FileInputStream(inputFile), cipher);
            byte[] cache = new byte[2048];
            int nRead;
            while ((nRead = in.read(cache)) != -1) {
                out.write(cache, 0, nRead);
                out.flush();
            }
            // CipherInputStream already emitted the final padded block when read reached end of
            // stream; closing here releases the input file.
            in.close();
            closeQuietly(out);
        } catch (Exception e) {
            logError(e);
            return null;
        }
        return ou_file;
    }


    /**
     * 生成加密秘钥
     */
    public static SecretKeySpec buildKeySpec(String secret) {
        // Example: secret "abc" becomes "abc" plus 29 zeros, 32 bytes. A secret longer than 32
        // characters is kept whole, and Cipher.init rejects its key length.
        String fillString = padKey(secret, KEY_SIZE, PAD_CHAR);
        return new SecretKeySpec(fillString.getBytes(CHARSET), ALGORITHM);
    }

    private static void logError(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }

    /**
     * Both file methods build their cipher here, so encryptFile output decrypts only through
     * decryptFile with the same password. The IV is a block-size array of zero bytes on both
     * sides, so no IV is stored in the file.
     */
    private static Cipher createCipher(String secret, int mode) {
        try {
            SecretKeySpec key = buildKeySpec(secret);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(mode, key, iv);
            return cipher;
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 将秘钥点位填充 <br>
     * 长度不足 size 时在末尾补齐填充字符
     */
    private static String padKey(String key, int size, String pad) {
        // A null key throws here, and the calling methods catch and log it.
        int len = key.length();
        if (len < size) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            int size_1 = size - len;
            for (int i = 0; i < size_1; i++) {
                sb.append(pad);
            }
            key = sb.toString();
        }
        return key;
    }


}
