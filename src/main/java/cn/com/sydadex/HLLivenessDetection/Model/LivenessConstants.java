/*
 * Static, non-final request code, result code and extra key shared as module-wide constants.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

/**
 * 活体相关的全局常量
 */
public class LivenessConstants {

    public static int LIVENESS_REQUEST_CODE = 230;

    public static int LIVENESS_RESULT_CODE = 231;

    public static String EXTRA_PARAMETER = "HLLivenessParameter";

}
