/*
 * Mutable static delay and period values for the home page timers, in seconds.
 */
package com.welrerio.data.serial;

import java.io.Serializable;

/**
 * 首页轮播图、资讯滚动的计时事件；TICK_DELAY 为首次延时，TICK_PERIOD 为间隔（秒）
 */
public class TempConfig implements Serializable {
    public static int TICK_PERIOD = 3;
    public static int TICK_DELAY = 4;
}
