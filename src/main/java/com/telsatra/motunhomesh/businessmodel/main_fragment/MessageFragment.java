/*
 * An empty message screen: it only supplies its layout, has no presenter, and does no view setup.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;

/**
 * 消息界面
 */
public class MessageFragment extends BaseFragment {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {

    }
}
