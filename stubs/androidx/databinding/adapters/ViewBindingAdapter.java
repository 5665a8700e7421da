// Stand-in for the androidx data-binding runtime (androidx.databinding:adapters is not served on Maven Central).
// Written from this app's callers: the adapter behind android:background="@{...}".
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
