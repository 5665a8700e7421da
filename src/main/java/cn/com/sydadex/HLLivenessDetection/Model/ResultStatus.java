/*
 * Three outcome states that a DetectionResult carries beside its message.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

/**
 * 活体检测结果的状态信息
 */
public enum ResultStatus {
    COMPLETE, OPEN_CAMERA_FAILED, EXIT
}
