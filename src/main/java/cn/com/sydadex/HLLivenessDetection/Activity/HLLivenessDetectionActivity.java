/*
 * Runs a portrait camera liveness check. It turns the launch parameter into flags and settings for
 * the detector object, can show a guide view first, and passes each NV21 preview frame to the
 * detector once detection is enabled. The camera opens only when the camera permission is held and
 * the preview surface exists, so onResume, surfaceChanged and the permission callback all lead to
 * the same open path. The camera is released on pause or when the surface goes away. The back key,
 * close button, guide close, init or camera failure, permission denial and a passed check each
 * report a ResultStatus through LivenessManager.
 */
package cn.com.sydadex.HLLivenessDetection.Activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.sydadex.HLLivenessDetection.LivenessManager;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionLevel;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionResult;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionType;
import cn.com.sydadex.HLLivenessDetection.Model.HLLivenessDetectionParameter;
import cn.com.sydadex.HLLivenessDetection.Model.LivenessConstants;
import cn.com.sydadex.HLLivenessDetection.Model.ResultStatus;
import cn.com.sydadex.HLLivenessDetection.Tools.CameraPreviewHelper;
import cn.com.sydadex.HLLivenessDetection.Tools.PermissionHelper;
import cn.com.sydadex.HLLivenessDetection.Tools.ToastUtils;
import cn.com.sydadex.HLLivenessDetection.Widget.HLGuideView;
import cn.com.sydadex.hllivenessdetection.R;

import com.sydadex.cplusplus.hllivenessdetection.MainActivity;

import java.util.List;

public class HLLivenessDetectionActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback, PermissionHelper.PermissionCallback {

    private int previewWidth = 0, previewHeight = 0;
    /**
     * One slot per action type, set to 1 in readParameters for each requested type (index 0 for
     * Blink through 6 for TurnHeadRight) and passed to the detector's init.
     */
    private int[] actionFlags = new int[7];
    private int actionCount = 1;
    private boolean frontCamera = false;
    private boolean highLevel, strictLevel;
    private float threshold;
    private boolean showGuide;
    /**
     * Gates onPreviewFrame. Frames that arrive before this becomes true only record the preview
     * size.
     */
    private boolean detectionReady = false;
    private String title;

    private int frameCount = 0;     //统计帧数
    private long elapsedTotal = 0;      //总消耗的时间
    private boolean timeoutTipEnabled;
    private String timeoutTip;
    private String resourcePath;
    /**
     * Static, so every instance shares it. It is set in initialize and passed with every frame to
     * the detector.
     */
    private static AssetManager assets;

    private HLGuideView guideView;
    private ImageView tipImage, bottomTipImage;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    /**
     * Allocated at 420x90 on the first preview frame, passed to the detector on each frame, then
     * shown in tipImage. It is recycled in onDestroy.
     */
    private Bitmap previewBitmap;
    private Camera camera;
    private FrameLayout closeLayout;
    private MainActivity detector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before the window decor is created.
        setTheme(R.style.NoActionBarTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_detection);
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera when the activity comes back after onPause released it, but only if
        // the surface still exists.
        ensureCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera while the activity is not in front. onResume opens it
        // again.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        if (detector != null) {
            detector.HL_DestroyLivenessDetection();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) reports EXIT. super then does the default
        // back handling, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            sendResult(ResultStatus.EXIT);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int h = bottomTipImage.getHeight();
        // Keeps the bottom tip at a 720:580 ratio from its laid-out height, so a height of 290
        // gives a width of 360. Heights are only known after layout, which is why this is done
        // here.
        int w = h * 720 / 580;
        ViewGroup.LayoutParams params = bottomTipImage.getLayoutParams();
        params.width = w;
        bottomTipImage.setLayoutParams(params);
    }

    private void initialize() {
        assets = getAssets();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Order matters: readParameters fills showGuide and title, which initViews reads, and the
        // count, flags and path that the detector init uses.
        readParameters();
        initViews();
        detector = new MainActivity();
        // If init fails, a toast is shown, OPEN_CAMERA_FAILED is reported and the activity
        // finishes before any camera opens.
        if (!detector.HL_InitLivenessDetectionWithParamters(actionCount, threshold, highLevel, strictLevel, resourcePath, actionFlags)) {
            ToastUtils.showToast(this, "此设备硬件环境不支持此功能");
            sendResult(ResultStatus.OPEN_CAMERA_FAILED);
            finish();
        }
    }

    private void readParameters() {
        HLLivenessDetectionParameter params = getIntent().getParcelableExtra(LivenessConstants.EXTRA_PARAMETER);
        if (params == null) {
            params = new HLLivenessDetectionParameter();
        }
        // A negative count is clamped to 0. With 0, no action flag is set at all.
        actionCount = params.getAttemptCount();
        if (actionCount < 0) {
            actionCount = 0;
        }

        if (actionCount > 0) {
            for (DetectionType type : params.getDetectionTypes()) {
                switch (type) {
                    case Blink:
                        actionFlags[0] = 1;
                        break;
                    case OpenAndCloseMouth:
                        actionFlags[1] = 1;
                        break;
                    case OpenAndCloseMouthOrBlink:
                        actionFlags[2] = 1;
                        break;
                    case PutHeadUpAndDown:
                        actionFlags[3] = 1;
                        break;
                    case TurnHeadLeftAndRight:
                        actionFlags[4] = 1;
                        break;
                    case TurnHeadLeft:
                        actionFlags[5] = 1;
                        break;
                    case TurnHeadRight:
                        actionFlags[6] = 1;
                        break;
                }
            }
        }

        DetectionLevel level = params.getLevel();
        // Level_2 sets only strict, Level_3 sets only high, Level_4 sets both, and any other level
        // sets neither.
        highLevel = (level == DetectionLevel.Level_3 || level == DetectionLevel.Level_4);
        strictLevel = (level == DetectionLevel.Level_2 || level == DetectionLevel.Level_4);

        frontCamera = params.isFrontCamera();
        timeoutTipEnabled = params.isTimeoutTipEnabled();
        timeoutTip = params.getPerformanceWarning();
        threshold = params.getThreshold();
        showGuide = params.getShowTips();
        resourcePath = params.getResourcePath();
        // A non-empty path gets a trailing slash and loses a leading one. For example, "/models"
        // becomes "/models/" and then "models/". A null or empty path is left as is.
        if (resourcePath != null && resourcePath.length() != 0) {
            if (!resourcePath.endsWith("/")) {
                resourcePath = resourcePath.concat("/");
            }
            if (resourcePath.startsWith("/")) {
                resourcePath = resourcePath.substring(1);
            }
        }
        title = params.getTitle();

        // With no guide, detection is scheduled here for one second later. Otherwise hideGuideView
        // schedules it when the guide's slide-out ends.
        if (!showGuide) {
            enableDetection();
        }
    }

    private void initViews() {
        guideView = findViewById(R.id.guide_view_hl);
        if (showGuide) {
            guideView.setListener(new HLGuideView.GuideListener() {
                @Override
                public void onClose() {
                    sendResult(ResultStatus.EXIT);
                    finish();
                }

                @Override
                public void onConfirm() {
                    hideGuideView();
                }
            });
        } else {
            guideView.setVisibility(View.GONE);
        }

        tipImage = findViewById(R.id.iv_liveness_tip_hl);
        bottomTipImage = findViewById(R.id.iv_liveness_bottom_tip_hl);

        surfaceView = findViewById(R.id.surfaceView);
        // The surface callbacks below decide when the camera may open.
        surfaceView.getHolder().addCallback(this);
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = ToastUtils.getScreenWidth(this);
        // Sizes the preview to the screen width at a 720:1280 ratio, so a width of 1080 gives a
        // height of 1920.
        params.height = params.width * 1280 / 720;
        surfaceView.setLayoutParams(params);

        closeLayout = findViewById(R.id.fl_liveness_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops further taps from reporting EXIT again.
                closeLayout.setEnabled(false);
                sendResult(ResultStatus.EXIT);
                finish();
            }
        });
        if (guideView != null) {
            guideView.setTitle(title);
        }
    }

    public void hideGuideView() {
        // Slides the guide down by its own height over 200 ms. At the end, the listener hides it
        // and starts the one-second detection delay.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, guideView.getHeight());
        mHiddenAction.setDuration(200);
        mHiddenAction.setRepeatCount(0);
        guideView.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                guideView.setVisibility(View.GONE);
                enableDetection();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
    }

    private void openCamera() {
        try {
            // With no camera it returns and leaves camera null, sending no result. With one camera
            // it opens id 0 whatever frontCamera says. With more, it opens id 1 for the front
            // camera and id 0 otherwise.
            switch (Camera.getNumberOfCameras()) {
                case 0:
                    return;
                case 1:
                    camera = Camera.open(0);
                    break;
                default:
                    if (frontCamera) {
                        camera = Camera.open(1);
                    } else {
                        camera = Camera.open(0);
                    }
                    break;
            }
            camera.setPreviewDisplay(surfaceHolder);
            CameraPreviewHelper.chooseBestPreviewSize(camera, surfaceView.getWidth(), surfaceView.getHeight());
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            // Rotates only the on-screen preview for portrait. The bytes passed to onPreviewFrame
            // keep the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setParameters(parameters);
            camera.startPreview();
            camera.setPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(ResultStatus.OPEN_CAMERA_FAILED);
            ToastUtils.showToast(this, "打开摄像头失败");
            finish();
        }
    }

    private void ensureCameraPermission() {
        if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Both checks are needed. setPreviewDisplay needs the surface, and the null check
            // stops a second open when onResume and surfaceChanged both call here.
            if (surfaceHolder != null && camera == null) {
                openCamera();
            }
        } else {
            // Uses request code 123. The outcome comes back through onPermissionsGranted or
            // onPermissionsDenied.
            PermissionHelper.requestPermissions(this, "此功能需要访问您的摄像头", 123, new String[]{Manifest.permission.CAMERA});
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            // The callback is cleared and the field set to null, so no frames arrive after release
            // and ensureCameraPermission can open the camera again.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ensureCameraPermission();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder = null;
        }
        releaseCamera();
    }

    private void enableDetection() {
        // The Handler is created on the main thread, from readParameters or an animation callback,
        // so the flag is set there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                detectionReady = true;
            }
        }, 1000);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is only known once the camera runs, so it is read on the first frame.
        // previewWidth stays nonzero afterwards.
        if (previewWidth == 0) {
            readPreviewSize(camera);
        }
        if (!detectionReady) {
            return;
        }
        boolean passed;
        long time0 = System.currentTimeMillis();
        // The last argument is 1 for the front camera and 0 for the back one. The same bitmap is
        // then shown in tipImage.
        if (frontCamera) {
            passed = detector.HL_LivenessDectectionProc(assets, data, previewBitmap, previewWidth, previewHeight, 1);
        } else {
            passed = detector.HL_LivenessDectectionProc(assets, data, previewBitmap, previewWidth, previewHeight, 0);
        }
        long time1 = System.currentTimeMillis();
        tipImage.setImageBitmap(previewBitmap);
        // Frame times are summed until the fifth frame. From then on, the total is divided by five
        // and compared to 200 ms. For example, four frames of 300 ms sum to 1200, which divided by
        // 5 is 240, so the tip is shown once and the check turns off.
        if (timeoutTipEnabled) {
            long time = time1 - time0;
            frameCount++;
            if (frameCount >= 5) {
                elapsedTotal /= 5;
                if (elapsedTotal > 200) {
                    Toast.makeText(getBaseContext(), timeoutTip, Toast.LENGTH_LONG).show();
                    timeoutTipEnabled = false;
                }
            } else {
                elapsedTotal += time;
            }
        }
        // On a pass, the close button is disabled and a COMPLETE result carrying the detector's
        // result text is delivered one second later, just after finish is requested.
        if (passed) {
            closeLayout.setEnabled(false);
            final DetectionResult result = new DetectionResult();
            result.status = ResultStatus.COMPLETE;
            result.message = detector.HL_GetLivenessDetectionResults();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    LivenessManager.getInstance().deliverResult(result);
                }
            }, 1000);
        }
    }

    private void readPreviewSize(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        previewWidth = parameters.getPreviewSize().width;
        previewHeight = parameters.getPreviewSize().height;
        if (previewBitmap == null) {
            // Allocated only once. Later calls keep the existing bitmap.
            previewBitmap = Bitmap.createBitmap(420, 90, Bitmap.Config.ARGB_8888);
        }
    }

    private void sendResult(ResultStatus status) {
        DetectionResult result = new DetectionResult();
        result.status = status;
        // Carries only the status. The manager passes it to the registered callback and then
        // clears the callback, so only the first result reaches the caller.
        LivenessManager.getInstance().deliverResult(result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        openCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows a toast, reports OPEN_CAMERA_FAILED and closes the activity.
        ToastUtils.showToast(this, "请开放摄像头权限！");
        sendResult(ResultStatus.OPEN_CAMERA_FAILED);
        finish();
    }
}
