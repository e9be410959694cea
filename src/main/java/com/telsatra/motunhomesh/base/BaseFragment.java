/*
 * Gives fragments a fixed setup order. onAttach keeps the context; onCreateView inflates
 * attachLayoutRes(), binds the ButterKnife fields, attaches the presenter, then calls initViews
 * and updateViews; onDestroyView detaches the presenter and unbinds. Subclasses therefore see
 * bound views and an attached presenter in both hooks.
 */
package com.telsatra.motunhomesh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds its views, attaches the presenter, then runs initViews and updateViews.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseContract.BaseView {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, so initViews and updateViews can use it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreatePresenter may return null; the null checks here and in onDestroyView let a
        // fragment work without a presenter.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        updateViews();
        return view;
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void updateViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached with the views, so an answer arriving later finds no view to update.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView without a new onCreateView does not unbind
            // twice.
            unbinder = null;
        }
    }
}
