/*
 * Checks and requests Android runtime permissions and sorts the request's outcome. A caller tests
 * with hasPermissions and calls requestPermissions when that returns false. It then forwards the
 * Activity's permission result arguments to onRequestPermissionsResult, which makes exactly one
 * PermissionCallback call per result.
 */
package cn.com.sydadex.HLLivenessDetection.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * An empty perms array returns true. Otherwise the loop stops at the first permission that is
     * not granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限；之前被拒绝过时先提示 rationale
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String[] perms) {
        for (String perm : perms) {
            // The rationale toast is shown at most once, however many permissions qualify. The
            // request below is sent whether or not a toast appeared.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                ToastUtils.showToast(activity, rationale);
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * 把申请结果分成已授予和被拒绝两组交给回调；有被拒绝的（或申请被中断、结果为空）只回调 onPermissionsDenied
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The index guard sends a permission to denied when grantResults is shorter than
            // permissions, rather than reading past the array.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // For example, permissions [A, B] with results [GRANTED, DENIED] give denied [B], and only
        // B reaches onPermissionsDenied. The granted A is not reported.
        if (denied.isEmpty() && !granted.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        } else {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }
}
