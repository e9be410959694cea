/*
 * Drives the technician management screen: listing a shop's technicians with filters, searching
 * them, loading the city tree for the city filter, and three actions on one technician. Each
 * public method builds its own parameter map from Netparameter.initParameter and issues one
 * request through RetrofitClient. It then maps the result onto one success callback of the view,
 * or onto onFail with that call's code. The list and the search both post to MECHANICSEARCH and
 * return TechnicianBean lists, but they land on different callbacks, onSuccess and
 * onSearchSuccess. The three actions carry no result data, and their success callbacks take no
 * arguments.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

/**
 * 技师管理: the shop's technicians, filtered and searched, and the actions on one of them. onFail
 * tells the calls apart: 0 list, 1 search, 2 city tree, 3 popular, 4 remove, 5 open service.
 */
public class TechnicianPresenter extends BasePresenter<TechnicianContract.technicianView> implements TechnicianContract.technicianPresenter {
    /**
     * Context shared by every request, parameter map and FailMsg check below.
     */
    Context mContext;

    public TechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The technicians of the shops in merchantIdList. type 1 keeps only those matching filter
     * option position (0 all, 1 popular, 2 certified, 3 under review, 4 not certified), type 0
     * keeps all; cityId and keyWords narrow further when not empty.
     */
    @Override
    public void onGetListData(List<String> merchantIdList, int type, int position, String cityId, String keyWords) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // merchantIdList is put in as a list, and like every call here that sends a list, this one
        // uses postJson.
        map.put("merchantIdList", merchantIdList);
        // type and position go as text: type 1 with position 2 sends "1" and "2", which asks for
        // certified technicians only.
        map.put("type", "" + type);
        map.put("position", "" + position);
        // cityId and keyWords are put in as given. Unlike the numbers, they are not prefixed with
        // "", so a null stays a null value in the map rather than becoming the text "null".
        map.put("cityId", cityId);
        map.put("keyWords", keyWords);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MECHANICSEARCH, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    // Errors are not printed here; the view only sees code 0.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // getData() is reserialized and read as List<TechnicianBean>. A null payload
                    // reaches onSuccess as a null list, since nothing here replaces it.
                    List<TechnicianBean> list = new Gson().fromJson(new Gson().toJson(t.getData()), new TypeToken<List<TechnicianBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(list);
                    }
                } else if (mView != null) {
                    mView.onFail(0);
                }
            }
        });
    }

    /**
     * The technicians of the shops whose nickname, name or mobile contains keyWord.
     */
    @Override
    public void onGetSearchData(List<String> merchantIdList, String keyWord) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantIdList", merchantIdList);
        map.put("keyWords", keyWord);
        // Sends only merchantIdList and keyWords to the same MECHANICSEARCH endpoint, leaving
        // type, position and cityId out of the map.
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MECHANICSEARCH, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    List<TechnicianBean> list = new Gson().fromJson(new Gson().toJson(t.getData()), new TypeToken<List<TechnicianBean>>() {
                    }.getType());
                    if (mView != null) {
                        // Search results go to onSearchSuccess, not onSuccess, so the view
                        // receives them apart from the filtered list.
                        mView.onSearchSuccess(list);
                    }
                } else if (mView != null) {
                    mView.onFail(1);
                }
            }
        });
    }

    @Override
    public void onGetCity() {
        // The city list needs no parameters beyond the common map, which is passed straight in.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CITYLIST, Netparameter.initParameter(mContext), new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // The payload is read directly as the nested CityBean.DataBean type rather
                    // than the outer CityBean.
                    CityBean.DataBean dataBean = new Gson().fromJson(new Gson().toJson(t.getData()), CityBean.DataBean.class);
                    if (mView != null) {
                        mView.onListSuccess(dataBean);
                    }
                } else if (mView != null) {
                    mView.onFail(2);
                }
            }
        });
    }

    @Override
    public void onSetPopular(String id, boolean isPopular) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // The boolean goes as text: true becomes "true" and false becomes "false".
        map.put("popular", "" + isPopular);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SETPOPULAR, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSetPopularSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail(3);
                }
            }
        });
    }

    /**
     * Takes the technician out of the shop.
     */
    @Override
    public void onSecedeMechnician(String id) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SECEDEMECHANIC, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(4);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // Only the code is checked. The response body is not read, and success calls
                // onSecedeSuccess with nothing.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSecedeSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail(4);
                }
            }
        });
    }

    /**
     * Adds one project to the ones the technician offers.
     */
    @Override
    public void onOpenService(String projectId, String id) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("projectId", projectId);
        // Each call carries one project, so adding several takes one request each, and each
        // request ends in its own onOpenServiceSuccess or onFail(5).
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.OPENSERVICE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(5);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onOpenServiceSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail(5);
                }
            }
        });
    }
}
