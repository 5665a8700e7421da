/*
 * Base view callbacks for loading, errors and messages, which every contract View here extends.
 */
package com.welrerio.data.mvp;

public interface MvpView {

    void showLoading();

    void showError(String errorMsg);

    void showMessage(String message);
}
