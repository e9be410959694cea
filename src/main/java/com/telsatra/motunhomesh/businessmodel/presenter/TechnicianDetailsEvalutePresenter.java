/*
 * Feeds the evaluation screen: a paged list of comments and the counts that label its filters.
 * onGetData sends type, tag, merchantId, size and skip to EVALUATELIST and passes a
 * CommentContentBean list to onSuccess. onGetComment asks EVALUATECOUNT for one object and parses
 * it twice, once as CommentNumsDataBean and once for its "tags" array. Where either method would
 * hand a null list to the view, it passes an empty one instead, and both report every failure
 * through the same onFail().
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.AddEvaluateBean;
import com.telsatra.motunhomesh.bean.CommentContentBean;
import com.telsatra.motunhomesh.bean.CommentNumsDataBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianDetailsEvaluteContract;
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

//评价中心
public class TechnicianDetailsEvalutePresenter extends BasePresenter<TechnicianDetailsEvaluteContract.evaluteListView> implements TechnicianDetailsEvaluteContract.evaluteListPresenter {
    Context mContext;

    public TechnicianDetailsEvalutePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with (type filter, tag name, merchant id, size, skip). The type filter is null before
     * any tab is tapped and then "", "1", "2" or "3"; a null goes out as the text "null", which the
     * server treats as no filter, like "".
     */
    @Override
    public void onGetData(String type, String tag, String merchantId, int size, int skip) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("type", "" + type);
        // tag is treated like type: a null tag is sent as the text "null".
        map.put("tag", "" + tag);
        map.put("merchantId", merchantId);
        // size and skip are sent as text; for example, 10 and 20 become "10" and "20".
        map.put("size", "" + size);
        map.put("skip", "" + skip);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.EVALUATELIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                String data = new Gson().toJson(t.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                // Parsing happens only when FailMsg.showMsg accepts the response's code and
                // message.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    List<CommentContentBean> list = new Gson().fromJson(data, new TypeToken<List<CommentContentBean>>() {
                    }.getType());
                    if (mView != null) {
                        // A missing payload parses to null, and an empty list replaces it so the
                        // view always receives a list object.
                        mView.onSuccess(list == null ? new ArrayList<CommentContentBean>() : list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * The counts per type and the tags with their counts come in one object: the counts at its top
     * level, the tags under "tags".
     */
    @Override
    public void onGetComment(String merchantId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.EVALUATECOUNT, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Failures print the trace and call the same onFail() as onGetData, so a failed
                // count load looks the same to the view as a failed list load.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                String data = new Gson().toJson(t.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // The top-level counts come from reading the whole data text into
                    // CommentNumsDataBean.
                    CommentNumsDataBean numsDataBean = new Gson().fromJson(data, new TypeToken<CommentNumsDataBean>() {
                    }.getType());
                    // A second parse as a JsonObject reaches the "tags" member. object.get returns
                    // null when that member is absent, Gson then yields a null list, and the
                    // empty-list substitution below covers that case.
                    JsonObject object = new Gson().fromJson(data, JsonObject.class);
                    List<AddEvaluateBean> tags = new Gson().fromJson(object.get("tags"), new TypeToken<List<AddEvaluateBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onCommentSuccess(numsDataBean, tags == null ? new ArrayList<AddEvaluateBean>() : tags);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
