/*
 * Connects the title bar, search box, clear icon, search button and CustomRecyclerView of
 * SubsidyNotifyNewActivity to its fields, and nulls them on unbind.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class SubsidyNotifyNewActivity_ViewBinding<T extends SubsidyNotifyNewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubsidyNotifyNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        // Each lookup checks that the id exists in the layout and that the view has the given
        // class, and fails with the field name otherwise.
        target.editView = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'editView'", EditText.class);
        target.delInputView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'delInputView'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TextView.class);
        // The list must be the custom class, since the activity calls getRecycler, setListener and
        // onRefresh on it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind can run only once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's fields no longer refer to the view tree.
        target.titleBarView = null;
        target.editView = null;
        target.delInputView = null;
        target.searchView = null;
        target.recyclerView = null;
    }
}
