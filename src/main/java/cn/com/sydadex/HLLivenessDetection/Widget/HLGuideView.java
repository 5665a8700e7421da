/*
 * Builds the guide screen in code, with no layout file. A centered vertical column holds a title,
 * a fixed hint and a start button in the theme color, and a close mark is pinned to the top start
 * corner. Taps on the two buttons go to the GuideListener given to setListener, and do nothing
 * while none is set. The title stays empty until setTitle is called.
 */
package cn.com.sydadex.HLLivenessDetection.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.sydadex.HLLivenessDetection.Model.ThemeColor;

/**
 * 检测开始前的引导页：标题、提示、关闭和开始按钮
 */
public class HLGuideView extends FrameLayout {

    public interface GuideListener {
        void onClose();

        void onConfirm();
    }

    private final TextView titleView;
    private GuideListener listener;

    public HLGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the view consumes touches on its white background, so they don't reach
        // views underneath.
        setClickable(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(24);
        content.setPadding(padding, padding, padding, padding);
        // The column wraps its height and is centered vertically in the frame.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = text(context, "", 20, Color.BLACK);
        content.addView(titleView);
        TextView hintView = text(context, "请正对手机，保证光线充足，按提示完成动作", 14, Color.GRAY);
        hintView.setPadding(0, dp(16), 0, dp(32));
        content.addView(hintView);
        TextView confirmView = text(context, "开始检测", 16, Color.WHITE);
        // The theme color is read once here, so a later change to it does not recolor the button.
        confirmView.setBackgroundColor(ThemeColor.getThemeColor());
        confirmView.setPadding(dp(48), dp(12), dp(48), dp(12));
        confirmView.setOnClickListener(this::onConfirmClick);
        content.addView(confirmView);

        TextView closeView = text(context, "×", 28, Color.GRAY);
        closeView.setPadding(dp(16), dp(8), dp(16), dp(8));
        closeView.setOnClickListener(this::onCloseClick);
        // The close mark is added after the column, so it draws on top and stays tappable where
        // the two overlap.
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    private TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        // Sizes are in scaled pixels, so they follow the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        // The result is truncated, not rounded: 5 dp at density 1.5 gives 7.5, stored as 7 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
