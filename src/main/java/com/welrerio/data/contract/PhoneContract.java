/*
 * Pairs a view told of a submitted application or an error message with a presenter whose submit
 * takes a Context, name, id card, phone, project and area ids and a list of paths.
 */
package com.welrerio.data.contract;

import android.content.Context;
import java.util.List;
import com.welrerio.data.mvp.MvpView;

public interface PhoneContract {

    interface View extends MvpView {

        /**
         * Reports that the application was submitted.
         */
        void onSubmitted();

        void showSubmitError(String message);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void submit(Context context, String name, String idCard, String phone, String projectId, String areaId, List<String> paths);
    }
}
