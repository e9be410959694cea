/*
 * Looks up ten views of the login screen under a root and assigns them to the activity's fields.
 * Clicks on four of them are routed to target.onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls every field and
 * detaches the four listeners, and it can run only once.
 */
package com.telsatra.motunhomesh.businessmodel.login_register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These clickable views are kept apart from the target's fields, so unbind can still remove
     * their listeners after the fields are nulled.
     */
    private View codeBtnTvView;
    private View loginTvView;
    private View tvPrivacyView;
    private View tvAgreementView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Delegates with the decor view, so every id is searched across the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
        // The view is looked up untyped first, so the same reference can both fill the typed field
        // and receive the listener. The message names both uses for the error thrown if the id is
        // missing.
        View codeBtnTv = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
        target.codeBtnTv = Utils.castView(codeBtnTv, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
        codeBtnTvView = codeBtnTv;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a double tap calls onClick once.
        codeBtnTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View loginTv = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(loginTv, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvView = loginTv;
        loginTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.yqmEt = Utils.findRequiredViewAsType(source, R.id.yqm_et, "field 'yqmEt'", EditText.class);
        // Looked up without a cast because the yamLine field is a plain View.
        target.yamLine = Utils.findRequiredView(source, R.id.yqm_line, "field 'yamLine'");
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
        View tv_privacyClick = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = Utils.castView(tv_privacyClick, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        tvPrivacyView = tv_privacyClick;
        tv_privacyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View tv_agreementClick = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
        target.tv_agreement = Utils.castView(tv_agreementClick, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        tvAgreementView = tv_agreementClick;
        tv_agreementClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Reading and nulling target first makes a second unbind fail with IllegalStateException
        // instead of acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEt = null;
        target.codeTv = null;
        target.codeBtnTv = null;
        target.loginTv = null;
        target.yqmEt = null;
        target.yamLine = null;
        target.rootLv = null;
        target.check_box = null;
        target.tv_privacy = null;
        target.tv_agreement = null;

        // Each listener is removed before its saved view is dropped, so the views no longer hold a
        // path back to the activity.
        codeBtnTvView.setOnClickListener(null);
        codeBtnTvView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
