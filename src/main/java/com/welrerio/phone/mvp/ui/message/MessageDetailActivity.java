/*
 * Shows one message: initData reads an ActivityCenterItem from the "message" intent extra, puts
 * its title in the title bar and its content, rendered as HTML, in the text view. No presenter is
 * used, so createPresenter returns null.
 */
package com.welrerio.phone.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.widget.TitleBarView;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initViews() {
    }

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据存放处
        ActivityCenterItem item = (ActivityCenterItem) getIntent().getSerializableExtra("message");
        // With no "message" extra, the method returns before touching either view, so the screen
        // keeps its layout defaults.
        if(item == null){
            return;
        }
        titleBarView.setTitleText(item.getTitle());
        // Html.fromHtml turns markup in the content into styled text, so tags are rendered instead
        // of shown as literal text.
        tvContent.setText(Html.fromHtml(item.getContent()));

    }
}
