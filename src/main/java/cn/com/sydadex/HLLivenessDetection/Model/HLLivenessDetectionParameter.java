/*
 * Holds the liveness-detection settings behind chainable setters and carries them between Android
 * components as a Parcelable. writeToParcel packs the level as an int from 1 to 4 and the action
 * list as a seven-slot flag array, then writes the remaining fields in a fixed order. CREATOR
 * reads them back in the same order, so the two methods must change together. Setting the theme
 * color also updates the static ThemeColor, so constructing or unparceling an instance replaces
 * the shared color. The fields performanceWarning, frontCamera, timeoutTipEnabled and threshold
 * are not written to the parcel, so a received instance holds their default values.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 活体检测参数配置类
 */
public class HLLivenessDetectionParameter implements Parcelable {

    public static final Parcelable.Creator<HLLivenessDetectionParameter> CREATOR = new Parcelable.Creator<HLLivenessDetectionParameter>() {
        public HLLivenessDetectionParameter createFromParcel(Parcel source) {
            int level;
            // The length must equal the seven slots written by writeIntArray, because
            // Parcel.readIntArray throws when the stored length differs from the array's length.
            int tempTypes[] = new int[7];
            ArrayList<DetectionType> types = new ArrayList<DetectionType>();
            HLLivenessDetectionParameter parameter = new HLLivenessDetectionParameter();
            parameter.setDebugMode(source.readInt() == 1);
            level = source.readInt();
            // Level_3 covers both 3 and any unknown value, so a stored 0 or 5 becomes Level_3.
            DetectionLevel dlevel = DetectionLevel.Level_3;
            switch (level) {
                case 1:
                    dlevel = DetectionLevel.Level_1;
                    break;
                case 2:
                    dlevel = DetectionLevel.Level_2;
                    break;
                case 4:
                    dlevel = DetectionLevel.Level_4;
                    break;
            }
            parameter.setLevel(dlevel);
            source.readIntArray(tempTypes);
            // A slot holding 1 adds the action declared at that position, and any other value is
            // skipped. For example, {1,0,1,0,0,0,0} yields [Blink, OpenAndCloseMouthOrBlink],
            // ordered by slot rather than by the sender's list order.
            for (int i = 0; i < 7; i++) {
                if (tempTypes[i] != 1)
                    continue;
                switch (i) {
                    case 0:
                        types.add(DetectionType.Blink);
                        break;
                    case 1:
                        types.add(DetectionType.OpenAndCloseMouth);
                        break;
                    case 2:
                        types.add(DetectionType.OpenAndCloseMouthOrBlink);
                        break;
                    case 3:
                        types.add(DetectionType.PutHeadUpAndDown);
                        break;
                    case 4:
                        types.add(DetectionType.TurnHeadLeftAndRight);
                        break;
                    case 5:
                        types.add(DetectionType.TurnHeadLeft);
                        break;
                    case 6:
                        types.add(DetectionType.TurnHeadRight);
                        break;
                }
            }
            // An all-zero flag array gives an empty list, which setDetectionTypes replaces with
            // the default action.
            parameter.setDetectionTypes(types);
            // These reads must follow the exact order of the writes in writeToParcel; a mismatch
            // silently shifts every later value.
            parameter.setAttemptCount(source.readInt());
            parameter.setTimeoutSeconds(source.readFloat());
            parameter.setShowTips(source.readInt() == 1);
            parameter.setEnableVoice(source.readInt() == 1);
            parameter.setHintText(source.readString());
            parameter.setTitle(source.readString());
            // Going through the setter means unparceling also resets the process-wide ThemeColor.
            parameter.setThemeColor(source.readString());
            parameter.setResourcePath(source.readString());

            return parameter;
        }

        public HLLivenessDetectionParameter[] newArray(int size) {
            return new HLLivenessDetectionParameter[size];
        }
    };
    private boolean debugMode = false;
    private DetectionLevel level = DetectionLevel.Level_3;
    private ArrayList<DetectionType> detectionTypes = new ArrayList<>();
    private int attemptCount = 1;
    /**
     * Defaults to 7 seconds, and this value survives parceling.
     */
    private float timeoutSeconds = 7;
    private boolean showTips = true;
    private boolean enableVoice = false;
    private String performanceWarning = "手机性能不佳，可能造成检测不能顺利通过";
    private String hintText = "";
    private String title = "活体检测";
    private String themeColor = "";
    private String resourcePath = "";
    private boolean frontCamera = true;
    private boolean timeoutTipEnabled = true;
    private float threshold = 0;

    /**
     * 构造器
     */
    public HLLivenessDetectionParameter() {
        // Seeds the default action so that a fresh instance never has an empty list.
        detectionTypes.add(DetectionType.OpenAndCloseMouthOrBlink);
        // An empty string resets the shared ThemeColor to its built-in default whenever an
        // instance is constructed.
        this.setThemeColor("");
    }

    public boolean getDebugMode() {
        return this.debugMode;
    }

    /**
     * 设置调试模式
     */
    public HLLivenessDetectionParameter setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public DetectionLevel getLevel() {
        return this.level;
    }

    /**
     * 设置检测的级别
     */
    public HLLivenessDetectionParameter setLevel(DetectionLevel level) {
        this.level = level;
        return this;
    }

    /**
     * Returns the internal list itself, so changes the caller makes affect this instance.
     */
    public ArrayList<DetectionType> getDetectionTypes() {
        return this.detectionTypes;
    }

    /**
     * 设置检测的动作
     */
    public HLLivenessDetectionParameter setDetectionTypes(ArrayList<DetectionType> detectionTypes) {
        // A null or empty argument clears the current list in place and adds the default action.
        // Otherwise the caller's list is stored by reference, so its later changes show here.
        if (detectionTypes == null || detectionTypes.size() == 0) {
            this.detectionTypes.clear();
            this.detectionTypes.add(DetectionType.OpenAndCloseMouthOrBlink);
        } else {
            this.detectionTypes = detectionTypes;
        }
        return this;
    }

    public int getAttemptCount() {
        return this.attemptCount;
    }

    public HLLivenessDetectionParameter setAttemptCount(int count) {
        this.attemptCount = count;
        return this;
    }

    public float getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    /**
     * 设置单次检测超时时间
     */
    public HLLivenessDetectionParameter setTimeoutSeconds(float timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public boolean getShowTips() {
        return this.showTips;
    }

    /**
     * 启用启动时的提示
     */
    public HLLivenessDetectionParameter setShowTips(boolean show) {
        this.showTips = show;
        return this;
    }

    public boolean getEnableVoice() {
        return this.enableVoice;
    }

    /**
     * 启用动作检测时的语音提示
     */
    public HLLivenessDetectionParameter setEnableVoice(boolean enable) {
        this.enableVoice = enable;
        return this;
    }

    public String getPerformanceWarning() {
        return this.performanceWarning;
    }

    public String getHintText() {
        return this.hintText;
    }

    public HLLivenessDetectionParameter setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public HLLivenessDetectionParameter setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps the raw string for parceling, while ThemeColor falls back to its default if the string
     * does not parse.
     */
    public HLLivenessDetectionParameter setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        ThemeColor.setThemeColor(themeColor);
        return this;
    }

    public String getResourcePath() {
        return this.resourcePath;
    }

    /**
     * 检测模型所在的 assets 目录
     */
    public HLLivenessDetectionParameter setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
        return this;
    }

    public boolean isFrontCamera() {
        return this.frontCamera;
    }

    public boolean isTimeoutTipEnabled() {
        return this.timeoutTipEnabled;
    }

    /**
     * 0 means the detector's own default.
     */
    public float getThreshold() {
        return this.threshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each type sets its own slot, so duplicate entries collapse to a single flag and the list
        // order is lost.
        int tempTypes[] = new int[7];
        for (DetectionType type : this.detectionTypes) {
            switch (type) {
                case Blink:
                    tempTypes[0] = 1;
                    break;
                case OpenAndCloseMouth:
                    tempTypes[1] = 1;
                    break;
                case OpenAndCloseMouthOrBlink:
                    tempTypes[2] = 1;
                    break;
                case PutHeadUpAndDown:
                    tempTypes[3] = 1;
                    break;
                case TurnHeadLeftAndRight:
                    tempTypes[4] = 1;
                    break;
                case TurnHeadLeft:
                    tempTypes[5] = 1;
                    break;
                case TurnHeadRight:
                    tempTypes[6] = 1;
                    break;
            }
        }

        // Starting at 3 matches the reader's Level_3 fallback.
        int level = 3;
        switch (this.level) {
            case Level_1:
                level = 1;
                break;
            case Level_2:
                level = 2;
                break;
            case Level_3:
                level = 3;
                break;
            case Level_4:
                level = 4;
                break;
        }
        // Booleans go out as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt((this.debugMode ? 1 : 0));
        dest.writeInt(level);
        dest.writeIntArray(tempTypes);
        dest.writeInt(this.attemptCount);
        dest.writeFloat(this.timeoutSeconds);
        dest.writeInt((this.showTips ? 1 : 0));
        dest.writeInt((this.enableVoice ? 1 : 0));
        // The strings are written last, in the same order createFromParcel reads them.
        dest.writeString(this.hintText);
        dest.writeString(this.title);
        dest.writeString(this.themeColor);
        dest.writeString(this.resourcePath);
    }
}
