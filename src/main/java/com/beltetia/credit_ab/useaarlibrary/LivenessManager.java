/*
 * Runs a face liveness check through the HLLivenessDetection library from a lazily created
 * singleton. startDetection builds a detection parameter from a fixed level, a resource path and a
 * theme colour. It then starts the library's own LivenessManager with the listener's Context. Each
 * DetectionResult becomes one LivenessListener call, posted to the main thread.
 */
package com.beltetia.credit_ab.useaarlibrary;

import android.os.Handler;
import android.os.Looper;

import cn.com.sydadex.HLLivenessDetection.Callback.DetectionCallback;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionLevel;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionResult;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionType;
import cn.com.sydadex.HLLivenessDetection.Model.HLLivenessDetectionParameter;

import java.util.ArrayList;

public class LivenessManager {
    private static volatile LivenessManager instance;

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

    private ArrayList<DetectionType> actions = new ArrayList<>();
    /**
     * Bound to the main looper, so every listener call runs on the UI thread whatever thread the
     * library reports results on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to setLevel on every detection; changing it changes the strictness of all later
     * checks.
     */
    private DetectionLevel detectionLevel = DetectionLevel.Level_3;
    private int maxRetry = 2;

    private LivenessManager() {
        actions.add(DetectionType.OpenAndCloseMouthOrBlink);
        actions.add(DetectionType.PutHeadUpAndDown);
    }

    /**
     * Builds a fresh parameter object on each call; the listener must return a usable Context,
     * because it is read at once.
     */
    public void startDetection(LivenessListener listener) {
        HLLivenessDetectionParameter detectionParameter = new HLLivenessDetectionParameter()
                .setResourcePath("useResource")
                .setLevel(detectionLevel)
                .setDebugMode(false)
                .setThemeColor("#EE4753");
        // Fully qualified because this class shares the LivenessManager name with the library's
        // class. The captured listener is effectively final, which the anonymous runnables
        // require.
        cn.com.sydadex.HLLivenessDetection.LivenessManager.getInstance().start(listener.getContext(), detectionParameter, new DetectionCallback() {
            @Override
            public void onResult(DetectionResult result) {
                // Each result gives exactly one callback: onSuccess with result.message only on
                // COMPLETE, otherwise onFailure with a fixed message.
                switch (result.status) {
                    case COMPLETE:
                        // Posting rather than calling directly means the listener runs later,
                        // after onResult has already returned.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result.message);
                            }
                        });
                        break;
                    // EXIT means the user left the check, so it is reported as a failure with its
                    // own message rather than the generic one.
                    case EXIT:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure("用户主动退出！");
                            }
                        });
                        break;
                    case OPEN_CAMERA_FAILED:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure("打开摄像头失败！");
                            }
                        });
                        break;
                    // Every status not listed above, including enum values added later, maps to
                    // the generic failure text.
                    default:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure("检测失败！");
                            }
                        });
                        break;
                }
            }
        });
    }
}
