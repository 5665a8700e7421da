/*
 * A title bar built as a vertical LinearLayout. It inflates title_bar_layout into itself and keeps
 * references to the content area, the left, close, title and right text views, and the bottom
 * line. Each setter forwards text, listeners, visibility or line height to one of those children.
 * The title can come from android:text in XML when the view is constructed. getBgColor reads the
 * color of the content area's background.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.phone.R;

/**
 * 标题栏：左侧返回、可选的关闭、居中标题、右侧文字、底部分隔线。标题可由布局的 android:text 给出
 */
public class TitleBarView extends LinearLayout {

    private View contentView;
    private TextView leftView;
    private TextView closeView;
    private TextView titleView;
    private TextView rightView;
    private View lineView;

    public TitleBarView(Context context) {
        // Null attrs means no title is read from XML.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before inflating, so the inflated children are stacked vertically.
        setOrientation(VERTICAL);
        // attachToRoot is true, so the children become children of this view and the findViewById
        // calls below can find them. An ID missing from the layout leaves its field null, and the
        // setters that use it would then throw.
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this, true);
        contentView = findViewById(R.id.title_bar_content);
        leftView = findViewById(R.id.title_bar_left);
        closeView = findViewById(R.id.title_bar_close);
        titleView = findViewById(R.id.title_bar_title);
        rightView = findViewById(R.id.title_bar_right);
        lineView = findViewById(R.id.title_bar_line);
        if (attrs != null) {
            // A one-element attribute array, so index 0 is android:text. When the attribute is
            // absent, getText returns null and the title is left empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            // The TypedArray must not be read after recycle.
            a.recycle();
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * 显示关闭按钮并设置点击
     */
    public void setCloseViewInfo(OnClickListener listener) {
        // Only this call shows the close view, and nothing in this class hides it again.
        closeView.setVisibility(VISIBLE);
        closeView.setOnClickListener(listener);
    }

    public void setTitleRightStr(String text) {
        rightView.setText(text);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setRightTextVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    /**
     * 底部分隔线的高度（px）
     */
    public void setLineHeight(int height) {
        // Changes the existing LayoutParams in place. requestLayout is needed for the new height
        // to take effect. A height of 0 makes the line invisible.
        lineView.getLayoutParams().height = height;
        lineView.requestLayout();
    }

    /**
     * 标题栏背景色，状态栏使用同一颜色
     */
    public int getBgColor() {
        Drawable background = contentView.getBackground();
        // A background that is not a ColorDrawable, or no background, gives 0, which is fully
        // transparent.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }
}
