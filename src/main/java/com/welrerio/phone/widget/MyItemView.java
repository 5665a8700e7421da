/*
 * Inflates a row with an icon, a title, a toast text and a bottom line, and configures it from the
 * MyItemView XML attributes. The constructor reads the styled attributes into fields first, and
 * initViews then inflates the layout and applies them, so the fields must be set before inflation.
 * The title and icon setters update both the field and the view, and the toast text starts hidden.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.phone.R;

public class MyItemView extends RelativeLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView toastView;
    private TextView bottomLine;
    private int iconSrc;
    private String titleStr;
    private boolean showRedPoint;
    private boolean showBottomLine;

    public MyItemView(Context context, AttributeSet attr) {
        super(context, attr);
        // With no attribute set, the fields keep their Java defaults (0, null, false), and
        // initViews applies those.
        if (attr != null) {
            TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.MyItemView);
            // Falls back to the message icon when iconSrc is not given in XML.
            iconSrc = ta.getResourceId(R.styleable.MyItemView_iconSrc, R.mipmap.ic_my_message);
            titleStr = ta.getString(R.styleable.MyItemView_titleStr);
            showRedPoint = ta.getBoolean(R.styleable.MyItemView_showRedPoint, false);
            showBottomLine = ta.getBoolean(R.styleable.MyItemView_showBottomLine, false);
            ta.recycle();
        }
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_my_item_layout, this);
        iconView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title_view);
        toastView = findViewById(R.id.toast_view);
        bottomLine = findViewById(R.id.bottom_line_view);

        iconView.setImageResource(iconSrc);
        titleView.setText(titleStr);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
        // The toast text starts hidden; getToastView gives callers the view if they need to change
        // it.
        hideToast();
    }

    public void hideToast()   {
        toastView.setVisibility(GONE);
    }

    public String getTitleStr() {
        return titleStr;
    }

    /**
     * Updates the field and the text view together, so getTitleStr returns what is shown.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        titleView.setText(titleStr);
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
        iconView.setImageResource(iconSrc);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getToastView() {
        return toastView;
    }
}
