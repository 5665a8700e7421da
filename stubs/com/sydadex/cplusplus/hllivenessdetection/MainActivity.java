// Stand-in for the native liveness detector (com.sydadex.cplusplus.hllivenessdetection, a JNI library shipped with
// the HL liveness SDK, not served by any registry). A device service: this plain Java stand-in has no face model.
// Per camera frame (NV21) it checks that the middle of the picture is well lit, asks for each action in turn (an
// action counts once the picture moves and then settles), then takes a still frame as the result (Base64 JPEG).
package com.sydadex.cplusplus.hllivenessdetection;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity {
    private static final int GRID = 16;
    /** Prompts by action flag: Blink, OpenAndCloseMouth, OpenAndCloseMouthOrBlink, PutHeadUpAndDown, TurnHeadLeftAndRight, TurnHeadLeft, TurnHeadRight. */
    private static final String[] PROMPTS = {"请眨眼", "请张嘴", "请眨眼或张嘴", "请上下点头", "请左右摇头", "请向左转头", "请向右转头"};

    private final List<Integer> actions = new ArrayList<>();
    private boolean initialized;
    private float minLitShare;
    private int motionLevel;
    private int stillFramesNeeded;

    private int actionIndex;
    private boolean moved;
    private int stillFrames;
    private int[] lastGrid;
    private boolean finished;
    private byte[] resultFrame;
    private int resultWidth, resultHeight;

    /**
     * actionCount actions are asked, taken in turn from the flagged action types; threshold (0..1) is the share of
     * the picture's middle that must be well lit; a high level asks for more movement, a strict one for a longer
     * still pause.
     */
    public boolean HL_InitLivenessDetectionWithParamters(int actionCount, float threshold, boolean highLevel, boolean strictLevel,
                                                         String resourcePath, int[] actionFlags) {
        if (actionFlags == null || actionFlags.length < PROMPTS.length) {
            return false;
        }
        List<Integer> flagged = new ArrayList<>();
        for (int i = 0; i < PROMPTS.length; i++) {
            if (actionFlags[i] != 0) {
                flagged.add(i);
            }
        }
        if (actionCount > 0 && flagged.isEmpty()) {
            return false;
        }
        actions.clear();
        for (int i = 0; i < actionCount; i++) {
            actions.add(flagged.get(i % flagged.size()));
        }
        minLitShare = threshold > 0 && threshold <= 1 ? threshold : 0.5f;
        motionLevel = highLevel ? 16 : 10;
        stillFramesNeeded = strictLevel ? 3 : 1;
        actionIndex = 0;
        moved = false;
        stillFrames = 0;
        lastGrid = null;
        finished = false;
        resultFrame = null;
        initialized = true;
        return true;
    }

    /** Takes one frame; draws the current prompt into tip; true once, when the check has passed. */
    public boolean HL_LivenessDectectionProc(AssetManager assets, byte[] nv21, Bitmap tip, int width, int height, int front) {
        if (!initialized || finished || nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height) {
            return false;
        }
        int[] grid = lumaGrid(nv21, width, height);
        boolean firstFrame = lastGrid == null;
        int motion = firstFrame ? 0 : meanDifference(grid, lastGrid);
        lastGrid = grid;
        String prompt;
        if (litShare(grid) < minLitShare) {
            prompt = "请正对屏幕，保持光线充足";
            moved = false;
            stillFrames = 0;
        } else if (motion >= motionLevel) {
            prompt = actionPrompt();
            moved = actionIndex < actions.size();
            stillFrames = 0;
        } else if (firstFrame || motion * 2 >= motionLevel) {
            prompt = actionPrompt();
        } else if (actionIndex < actions.size()) {
            if (moved && ++stillFrames >= stillFramesNeeded) {
                actionIndex++;
                moved = false;
                stillFrames = 0;
            }
            prompt = actionPrompt();
        } else if (++stillFrames >= stillFramesNeeded) {
            resultFrame = nv21.clone();
            resultWidth = width;
            resultHeight = height;
            finished = true;
            prompt = "检测通过";
        } else {
            prompt = "请保持不动";
        }
        drawTip(tip, prompt);
        return finished;
    }

    /** The frame taken when the check passed, as Base64 JPEG; null before that. */
    public String HL_GetLivenessDetectionResults() {
        if (resultFrame == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(toArgb(resultFrame, resultWidth, resultHeight), resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The prompt of the action asked now; once all are done, to keep still. */
    private String actionPrompt() {
        return actionIndex < actions.size() ? PROMPTS[actions.get(actionIndex)] : "请保持不动";
    }

    public void HL_DestroyLivenessDetection() {
        initialized = false;
        actions.clear();
        lastGrid = null;
        resultFrame = null;
    }

    /** Mean luma of GRID x GRID cells over the middle half of the frame. */
    private static int[] lumaGrid(byte[] nv21, int width, int height) {
        int[] grid = new int[GRID * GRID];
        int left = width / 4, top = height / 4, cellW = Math.max(1, width / 2 / GRID), cellH = Math.max(1, height / 2 / GRID);
        for (int gy = 0; gy < GRID; gy++) {
            for (int gx = 0; gx < GRID; gx++) {
                int sum = 0, count = 0;
                for (int y = top + gy * cellH; y < Math.min(height, top + (gy + 1) * cellH); y += 2) {
                    for (int x = left + gx * cellW; x < Math.min(width, left + (gx + 1) * cellW); x += 2) {
                        sum += nv21[y * width + x] & 0xff;
                        count++;
                    }
                }
                grid[gy * GRID + gx] = count == 0 ? 0 : sum / count;
            }
        }
        return grid;
    }

    private static float litShare(int[] grid) {
        int lit = 0;
        for (int luma : grid) {
            if (luma >= 40 && luma <= 220) {
                lit++;
            }
        }
        return lit / (float) grid.length;
    }

    private static int meanDifference(int[] a, int[] b) {
        int sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs(a[i] - b[i]);
        }
        return sum / a.length;
    }

    private static int[] toArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        boolean hasChroma = nv21.length >= width * height * 3 / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                int v = 0, u = 0;
                if (hasChroma) {
                    int uv = width * height + (y >> 1) * width + (x & ~1);
                    v = (nv21[uv] & 0xff) - 128;
                    u = (nv21[uv + 1] & 0xff) - 128;
                }
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                argb[y * width + x] = Color.rgb(r, g, b);
            }
        }
        return argb;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static void drawTip(Bitmap tip, String prompt) {
        if (tip == null || !tip.isMutable()) {
            return;
        }
        tip.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(tip.getHeight() / 2f);
        new Canvas(tip).drawText(prompt, tip.getWidth() / 2f, tip.getHeight() * 0.65f, paint);
    }
}
