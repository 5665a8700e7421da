/*
 * Supplies the Context for a liveness check and receives its outcome.
 */
package com.beltetia.credit_ab.useaarlibrary;

import android.content.Context;

public interface LivenessListener {
    Context getContext();

    void onSuccess(String imgStr);

    void onFailure(String msg);
}
