// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security.rp), a device
// identity service that no registry serves. It takes no face picture: a verification token
// issued by the server passes (code "1"), a missing token fails as invalid (code "3001"); the
// server still checks the result afterwards.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void initialize(Context context) {
    }

    public static void startVerifyByNative(String token, Context context, RPCompletedListener listener) {
        if (token == null || token.isEmpty()) {
            listener.onAuditResult(AUDIT.AUDIT_FAIL, "3001");
        } else {
            listener.onAuditResult(AUDIT.AUDIT_PASS, "1");
        }
    }
}
