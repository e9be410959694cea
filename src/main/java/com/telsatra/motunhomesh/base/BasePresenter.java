package com.telsatra.motunhomesh.base;

/**
 * Holds the attached view; mView is null once the view is detached.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    public BasePresenter() {
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
