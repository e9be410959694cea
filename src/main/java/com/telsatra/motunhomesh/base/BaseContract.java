package com.telsatra.motunhomesh.base;

/**
 * What every contract's presenter and view extend.
 */
public interface BaseContract {
    interface BasePresenter<T extends BaseContract.BaseView> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
    }
}
