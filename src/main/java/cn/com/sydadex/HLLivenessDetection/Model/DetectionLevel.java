/*
 * Four recognition levels, which the parameter class parcels as integers 1 to 4.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

/**
 * 活体检测的识别等级
 */
public enum DetectionLevel {
    Level_1, Level_2, Level_3, Level_4
}
