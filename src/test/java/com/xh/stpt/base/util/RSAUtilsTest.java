/*
 * Replaces Config.key with the public half of a freshly generated RSA key pair, encrypts a string
 * with RSAUtils, and decrypts it with the private half. This shows the output is PKCS#1-padded RSA
 * written as single-line Base64.
 */
package com.xh.stpt.base.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.xh.stpt.base.net.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    @Test
    public void encodesWithConfigKeyAsOneLineOfBase64() throws Exception {
        String key = Config.key;
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Config.key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        try {
            String encoded = RSAUtils.rsaEncode("密码1");
            assertEquals(-1, encoded.indexOf('\n'));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            assertEquals("密码1", new String(cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT)), "UTF-8"));
        } finally {
            // Config.key is static shared state. Restoring it in finally leaves it unchanged for
            // other tests, even when an assertion fails.
            Config.key = key;
        }
    }
}
