/*
 * Sets up app-wide state when the process starts. It keeps the singleton and a shared preferences
 * helper in static fields and tracks every created activity through lifecycle callbacks. OkGo is
 * initialised with the Retrofit client's OkHttp client only once the agreement flag is stored.
 * removeActivity later uses the tracked list to close every open screen.
 */
package com.telsatra.motunhomesh.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Null until onCreate runs; other code reads it statically, so it is valid only after the
     * Application has been created.
     */
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;
    /** Every open activity, so that logout can finish them all. */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Third-party setup runs only once the user has accepted the agreement.
        if (mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            initThirdConfig();
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void initThirdConfig() {
        // onCreate skips this when XIEYIFLAG is false or absent, so OkGo stays uninitialised until
        // this method is called.
        OkGo.getInstance().init(this).setOkHttpClient(RetrofitClient.getOkHttpClient());
    }

    /** Finishes every open activity. */
    public static void removeActivity() {
        // Iterates over a copy, and clear() then empties the list at once. The onActivityDestroyed
        // removals that follow each finish find nothing to remove and do nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
