/*
 * Shows a one-line countdown label inflated from a layout, updated either by direct showCountdown
 * calls or by messages posted to its CountdownHandler. A count of seconds prints a gray message
 * containing that number, while the value 99999 shows oneTextTitle in the home tab yellow colour.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrerio.phone.R;

public class TimerLayout extends FrameLayout {

    private TextView oneText;
    /**
     * Label text shown for the 99999 value; changing it affects later updates only.
     */
    private String oneTextTitle = "重新获取";
    private boolean counting = false;
    private CountdownHandler handler;

    public TimerLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_timer_layout, this, true);
        oneText = findViewById(R.id.one_text);
        // The handler binds to the looper of the thread building the view, so its messages are
        // handled on that thread, normally the main one.
        handler = new CountdownHandler(this);
    }

    public String getOneTextTitle() {
        return oneTextTitle;
    }

    public void setOneTextTitle(String oneTextTitle) {
        this.oneTextTitle = oneTextTitle;
    }

    public TimerLayout(Context context) {
        this(context, null);
    }

    public TimerLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public void showCountdown(int second) {
        updateText(oneText, second);
    }

    private void updateText(TextView textView, int second) {
        String text;
        // 99999 is a marker rather than a time and selects the title text; any other value, e.g.
        // 42, gives the sent message ending in (42s) in gray.
        if (second == 99999) {
            text = oneTextTitle;
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_tab_yellow));
        } else {
            text = "验证码已发送(" + second + "s)";
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        }
        textView.setText(text);
    }

    public TextView getOneText() {
        return oneText;
    }

    /**
     * Later countdown updates go to the given TextView; the inflated one is left as it was.
     */
    public void setOneText(TextView oneText) {
        this.oneText = oneText;
    }

    /**
     * A static class holds the layout only through its owner field, not through a hidden reference
     * to an outer instance.
     */
    static class CountdownHandler extends Handler {
        private TimerLayout owner;

        public CountdownHandler(TimerLayout owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            if (owner == null) {
                return;
            }
            // A message with what 1 carries the remaining seconds in arg1; any other what switches
            // the label to the title through the 99999 value.
            if (msg.what == 1) {
                owner.showCountdown(msg.arg1);
            } else {
                owner.showCountdown(99999);
            }
        }
    }
}
