/*
 * A clear button for an EditText. setEditText attaches a watcher that hides this view when the
 * field becomes empty and shows it otherwise, and a click empties the field. Visibility changes
 * only after an edit, so the initial state comes from the layout.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class DeleteContentView extends AppCompatImageView {


    private EditText editText;
    public DeleteContentView(Context context) {
        super(context);
    }

    public DeleteContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Each call adds a watcher to the given field, and a field passed in earlier keeps its own
     * watcher.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(DeleteContentView.this.editText.getText())) {
                    DeleteContentView.this.setVisibility(GONE);
                } else {
                    DeleteContentView.this.setVisibility(VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        setOnClickListener(v -> onClearClick(v));

    }

    private void onClearClick(View v) {
        if(this.editText != null) {
            // Setting empty text fires afterTextChanged, which then hides this button.
            this.editText.setText("");
        }
    }
}
