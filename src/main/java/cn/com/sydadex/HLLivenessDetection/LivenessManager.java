/*
 * Keeps one shared instance that launches the liveness activity and passes its result back to the
 * caller. start stores the callback and opens the activity with the parameter as an extra. The
 * activity later calls deliverResult, which invokes the callback once and clears it.
 */
package cn.com.sydadex.HLLivenessDetection;

import android.content.Context;
import android.content.Intent;

import cn.com.sydadex.HLLivenessDetection.Activity.HLLivenessDetectionActivity;
import cn.com.sydadex.HLLivenessDetection.Callback.DetectionCallback;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionResult;
import cn.com.sydadex.HLLivenessDetection.Model.HLLivenessDetectionParameter;
import cn.com.sydadex.HLLivenessDetection.Model.LivenessConstants;

public class LivenessManager {

    private static LivenessManager instance;
    private DetectionCallback callback;

    private LivenessManager() {
    }

    /**
     * Double-checked locking creates the instance on the first call only.
     */
    public static LivenessManager getInstance() {
        if (instance == null) {
            synchronized (LivenessManager.class) {
                if (instance == null) {
                    instance = new LivenessManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动活体检测界面，传入检测参数，检测结束后通过回调返回结果。
     */
    public void start(Context context, HLLivenessDetectionParameter parameter, DetectionCallback callback) {
        if (context != null) {
            Intent intent = new Intent(context.getApplicationContext(), HLLivenessDetectionActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(LivenessConstants.EXTRA_PARAMETER, parameter);
            context.getApplicationContext().startActivity(intent);
            // With a null context nothing launches and any earlier callback stays in place.
            this.callback = callback;
        }
    }

    public void deliverResult(DetectionResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
        // Cleared after each delivery, so later results are dropped until the next start registers
        // a callback.
        callback = null;
    }
}
