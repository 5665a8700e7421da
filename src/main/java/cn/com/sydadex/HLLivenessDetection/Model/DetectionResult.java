/*
 * Mutable holder pairing a result status with a message string.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

/**
 * 活体检测结果
 */
public class DetectionResult {
    public ResultStatus status;
    public String message;
}
