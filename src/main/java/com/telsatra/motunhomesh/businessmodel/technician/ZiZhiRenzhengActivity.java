package com.telsatra.motunhomesh.businessmodel.technician;

import java.util.List;

/**
 * 资质认证: the health-certificate screen (layout, picking, upload) submitting the uploaded
 * picture as the technician's qualification certificate instead.
 */
public class ZiZhiRenzhengActivity extends JianKangRenzhengActivity {

    @Override
    protected void initViews() {
        super.initViews();
        initTitle(true, true, "资质认证");
    }

    @Override
    public void onFileSuccess(List<String> list) {
        mPresenter.onJishiSubmit(list.get(0), getIntent().getStringExtra("uid"));
    }

    /**
     * Closes as the health certificate does: toast, UpdateInfoSuccessEventBus, finish.
     */
    @Override
    public void onJishiSuccess() {
        onJiangKangSuccess();
    }
}
