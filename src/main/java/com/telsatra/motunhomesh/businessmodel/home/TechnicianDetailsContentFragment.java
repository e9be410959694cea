/*
 * Shows a fixed layout and creates no presenter. It has no view setup or refresh logic.
 * newInstance still attaches an empty argument Bundle, so later code can add arguments without
 * changing how the fragment is created.
 */
package com.telsatra.motunhomesh.businessmodel.home;

import android.os.Bundle;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;

public class TechnicianDetailsContentFragment extends BaseFragment {

    public static TechnicianDetailsContentFragment newInstance() {
        TechnicianDetailsContentFragment fragment = new TechnicianDetailsContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_content;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }
}
