/*
 * A menu row with an icon, a title and a red-dot marker. It is set up from MyItemView XML
 * attributes and updated at run time through setRedPointView.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.phone.R;

public class MeOptItemView extends ConstraintLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView pointView;

    private int iconResId;
    private String title;
    private boolean showRedPoint;

    /**
     * Attributes are read before init because init applies them to the inflated views. Without
     * attrs the icon resource stays 0, the title stays null and the dot is hidden.
     */
    public MeOptItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
            // Falls back to the message icon when no iconSrc is given; the dot defaults to hidden.
            iconResId = t.getResourceId(R.styleable.MyItemView_iconSrc, R.mipmap.ic_my_message);
            title = t.getString(R.styleable.MyItemView_titleStr);
            showRedPoint = t.getBoolean(R.styleable.MyItemView_showRedPoint, false);

            // Releases the TypedArray once all three values have been read.
            t.recycle();
        }

        init();

    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_me_item_layout, this);

        iconView = findViewById(R.id.icon_view);
        titleView= findViewById(R.id.text_view);
        pointView = findViewById(R.id.toast_view);

        iconView.setImageResource(iconResId);
        titleView.setText(title);
        setRedPointView(showRedPoint);

    }

    public void setRedPointView(boolean p) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        pointView.setVisibility(p ? VISIBLE : GONE);
    }

}
