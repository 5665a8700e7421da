package com.welrerio.data.config;

import com.welrerio.data.repository.HttpUrlManager;

/**
 * App constants
 */
public class AppConstants {

    public static final String DEVICE_ID_KEY = HttpUrlManager.getManager().getEv() + "_device_id";

    public static String APP_SECRET = "YOUR_APP_SECRET";

    public static String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQ" +
            "CBvXE1ZIVCmIkUnjNvb/b5ZgLhVBz1qvtwEFE8Zlmf9KIOOfQyIhAc3KjyVLbMq1N4e2yJgttSvP12dFb7P14zyiNj66Hm15I3aM5PDuQP0HpFbyZ+aZnMsiaL6Zq1vd4B+c1tGmdh09WJTp0uyUA43Lvnb+3nPrL97gXqTzl1uQIDAQAB";

    /**
     * AES key, read from the "aes.key" setting; null when none is configured.
     */
    public static String AES_KEY = System.getProperty("aes.key");

    /**
     * SM4 key, read from the "sm4.key" setting; null when none is configured.
     */
    public static String sm4Key = System.getProperty("sm4.key");
}
