/*
 * Chooses the supported preview size whose aspect ratio is closest to a requested width and
 * height, then applies it to the camera. When two sizes have equal ratio differences, the larger
 * pixel area wins.
 */
package cn.com.sydadex.HLLivenessDetection.Tools;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机预览配置类
 */
public class CameraPreviewHelper {
    // 目标分辨率
    private static int targetWidth = 1920;
    private static int targetHeight = 1080;

    /**
     * 选择最合适的预览尺寸
     *
     * @param camera        相机对象
     * @param targetWidth   目标宽度
     * @param targetHeighth 目标高度
     */
    public static void chooseBestPreviewSize(Camera camera, int targetWidth, int targetHeighth) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        // The scan starts from the first supported size, so the list must not be empty, since
        // get(0) throws on an empty list.
        Camera.Size optSize = list.get(0), tmpSize;
        float diff1, diff2;
        for (int i = 1; i < list.size(); i++) {
            tmpSize = list.get(i);
            diff1 = aspectRatioDiff(tmpSize, targetWidth, targetHeighth);
            diff2 = aspectRatioDiff(optSize, targetWidth, targetHeighth);
            // For a 1920x1080 target, the target ratio is 1.778. A 1280x720 size has diff 0, which
            // beats 640x480 at diff 0.444. A tie between 1280x720 and 1920x1080 goes to 1920x1080
            // because of its larger area.
            if (diff1 < diff2
                    || (diff1 == diff2 && tmpSize.width * tmpSize.height > optSize.width * optSize.height)) {
                optSize = tmpSize;
            }
        }
        parameters.setPreviewSize(optSize.width, optSize.height);
        camera.setParameters(parameters);
    }

    /**
     * 计算相机尺寸与目标尺寸之间的差值
     *
     * @param size   当前设备相机的尺寸
     * @param width  目标宽度
     * @param height 目标高度
     * @return 比较出来的得分
     */
    private static float aspectRatioDiff(Camera.Size size, int width, int height) {
        int temp = 0;
        // Swapping makes the target ratio always long side over short side, so 1080x1920 scores
        // the same as 1920x1080.
        if (height > width) {
            temp = height;
            height = width;
            width = temp;
        }

        // The candidate size is not swapped, so a size with width smaller than height is compared
        // by its own width-over-height ratio.
        return Math.abs((float) size.width / size.height - (float) width / height);
    }
}
