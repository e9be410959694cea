/*
 * Handles the settlement-account requests for one screen: saving an account, saving a bank
 * account, sending a verification code to a mobile number, listing saved accounts and loading
 * dictionary entries of a given type. Each method builds a parameter map from
 * Netparameter.initParameter, sends one request through the shared RetrofitClient, and reports the
 * outcome to the attached view. Every failure path, whether a transport error or a response that
 * FailMsg.showMsg rejects, calls onFail with a number fixed per method: 0 save account, 1 send
 * code, 2 save bank account, 3 list accounts, 4 dictionary. This lets one view handler tell the
 * failures apart. Each callback is guarded by a null check on mView, so a response that arrives
 * while no view is attached is dropped.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.AccountBankBean;
import com.telsatra.motunhomesh.bean.CaptchaverificationBean;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//设置支付宝
public class SetAlipayAccountPresenter extends BasePresenter<SetAlipayAccountContract.setAlipayAccountView> implements SetAlipayAccountContract.setAlipayAccountPresenter {
    /**
     * Shared by every request: it seeds the base parameters, obtains the Retrofit client and is
     * handed to each subscriber.
     */
    Context mContext;

    public SetAlipayAccountPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts to the same ACCOUNTSAVE endpoint as onSetBankAccount, but without bank, branch,
     * province or city fields, and reports through onSuccess or onFail(0).
     */
    @Override
    public void onSetAccount(String account,String id,String mobile,String name,int type,String validCode,String validCodeId) {//设置结算账户

        Map<String, Object> map = Netparameter.initParameter(mContext);
        // account goes in as given, while the fields below are concatenated with an empty string.
        // So a null account stays null, but a null id, mobile, name, validCode or validCodeId is
        // sent as the text "null".
        map.put("account", account);
        map.put("id", ""+id);
        map.put("mobile", ""+mobile);
        map.put("name", ""+name);
        // The int type is turned into its decimal text, for example 2 becomes "2".
        map.put("type", ""+type);
        map.put("validCode", ""+validCode);
        map.put("validCodeId", ""+validCodeId);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .post(UrlAddress.ACCOUNTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The null check on e lets the view still hear onFail(0) when no throwable
                        // is supplied.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        // A false result from FailMsg.showMsg on the response code and message is
                        // treated exactly like a transport error.
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {

                            if (null != mView) {
                                mView.onSuccess();
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(0);
                            }
                        }
                    }
                });

    }

    @Override
    public void onSendCode(String captchaVerification, String mobile) {//发送验证码
        // The captcha token is wrapped in a bean and stored under captchaVO, so it travels as a
        // nested object rather than as text. This request uses postJson, unlike the form-style
        // post of the save methods.
        CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
        captchaverificationBean.setCaptchaVerification(captchaVerification);


        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("captchaVO", captchaverificationBean);
        map.put("mobile", mobile);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.SENDVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(1);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // data is the payload re-serialised by Gson, so a payload of abc
                            // arrives as "\"abc\"", and parsing it as a String gives back abc,
                            // which is passed to onSendCodeSuccess.
                            String sendcode = new Gson().fromJson(data, new TypeToken<String>() {
                            }.getType());

                            if (null != mView) {
                                mView.onSendCodeSuccess(sendcode);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(1);
                            }
                        }


                    }
                });

    }

    /**
     * Bank variant of the save request. type is a String here, so the empty-string concatenation
     * changes only a null, into "null". Results go to onSetBankSuccess or onFail(2).
     */
    @Override
    public void onSetBankAccount(String account,String bank,String branchBank,String city,String id,String mobile,String name,String province,String type,String validCode,String validCodeId) {//设置结算账户
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("account", account);
        map.put("bank", ""+bank);
        map.put("branchBank", ""+branchBank);
        map.put("city", ""+city);
        map.put("id", ""+id);
        map.put("mobile", ""+mobile);
        map.put("name", ""+name);
        map.put("province", ""+province);
        map.put("type", ""+type);
        map.put("validCode", ""+validCode);
        map.put("validCodeId", ""+validCodeId);
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .post(UrlAddress.ACCOUNTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            if (null != mView) {
                                mView.onSetBankSuccess();
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(2);
                            }
                        }


                    }
                });

    }

    /**
     * Sends only the base parameters, as a GET.
     */
    @Override
    public void onSelectAccount() {//查询结算账户
        Map<String, Object> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.ACCOUNTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(3);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // If the payload is null, Gson writes "null" and reads it back as
                            // null, so the view receives a null list rather than an empty one.
                            List<AccountBankBean> accountBankBean = new Gson().fromJson(data, new TypeToken<List<AccountBankBean>>() {
                            }.getType());

                            if (null != mView) {
                                mView.onGetAccountSuccess(accountBankBean);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(3);
                            }
                        }


                    }
                });
    }

    @Override
    public void onGetDictList(String type) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // type selects which dictionary group the server returns.
        map.put("type", type);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(4);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // For a List type token Gson builds an ArrayList, which is what lets
                            // the result be held in an ArrayList variable.
                            ArrayList<DictListByTypeBean> dictListByTypeBean = new Gson().fromJson(data, new TypeToken<List<DictListByTypeBean>>() {
                            }.getType());

                            if (null != mView) {
                                mView.onGetDictListBodySuccess(dictListByTypeBean);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(4);
                            }
                        }


                    }
                });

    }

}
