package com.telsatra.motunhomesh.net;

import android.content.Context;

import com.telsatra.motunhomesh.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request parameters: the logged-in user's token. Callers add their own values.
 */
public class Netparameter {

    public static Map<String, Object> initParameter(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", BaseApplication.mSharedPrefConfigUtil.getString("token", ""));
        return map;
    }
}
