package com.welrerio.data.serial;

import java.io.Serializable;

/**
 * 临时配置
 */
public class TempConfig implements Serializable {
    public static int SPACE_TEMP = 3;
    public static int DELAY_TEMP = 4;
}
