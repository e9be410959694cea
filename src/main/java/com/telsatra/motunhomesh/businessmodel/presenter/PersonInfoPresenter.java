/*
 * Reads one technician's record, changes its job title or city, and loads the province and city
 * data for a picker, each by its own request. Every answer goes through FailMsg.showMsg; data,
 * where it is read, is written back to JSON and parsed into TechnicianBean or CityBean.DataBean.
 * All four requests share the argument-less mView.onFail(), so the view cannot tell which one
 * failed, and none of the error handlers prints the exception.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

/**
 * 技师资料: a technician's record, the job title and city settings, and the province/city tree.
 */
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.personInfoView> implements PersonInfoContract.personInfoPresenter {
    /**
     * Context used for Retrofit, each subscriber and FailMsg; set once in the constructor.
     */
    Context mContext;

    public PersonInfoPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetUserData(String id) {
        // Only id joins the common parameters; the record comes back as one TechnicianBean.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MECHANICDETAILS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The throwable is not logged; the view just gets onFail().
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // getData() is written to JSON and read back as a TechnicianBean; a null data
                    // yields a null bean, which is still passed to onUserDataSuccess.
                    TechnicianBean technicianBean = new Gson().fromJson(new Gson().toJson(t.getData()), TechnicianBean.class);
                    if (mView != null) {
                        mView.onUserDataSuccess(technicianBean);
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Called with (title, technician id).
     */
    @Override
    public void onSetjobTitle(String jobTitle, String id) {
        // jobTitle comes first in the signature but id is put first; the keys, not the order of
        // the put calls, tie each value to its field.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        map.put("jobTitle", jobTitle);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SETJOBTITLE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        // The answer's data is not read; success only means the code passed
                        // FailMsg.showMsg.
                        mView.onSetJobTitleSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Called with (technician id, city id).
     */
    @Override
    public void onSetCity(String id, String cityId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        map.put("cityId", cityId);
        // Posted like the job title change; the view gets onSetCitySuccess with no data.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SETCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSetCitySuccess();
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetCity() {
        // The map holds only the common parameters from Netparameter.initParameter; no id is sent
        // for the city list.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CITYLIST, Netparameter.initParameter(mContext), new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // getData() is parsed as the nested CityBean.DataBean type rather than as
                    // CityBean itself; a null data gives a null bean, which still reaches
                    // onListSuccess.
                    CityBean.DataBean dataBean = new Gson().fromJson(new Gson().toJson(t.getData()), CityBean.DataBean.class);
                    if (mView != null) {
                        mView.onListSuccess(dataBean);
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
