/*
 * One-method listener through which a finished liveness check hands its DetectionResult to the
 * caller.
 */
package cn.com.sydadex.HLLivenessDetection.Callback;

import cn.com.sydadex.HLLivenessDetection.Model.DetectionResult;

/**
 * 活体检测结束后的结果回调
 */
public interface DetectionCallback {
    void onResult(DetectionResult result);
}
