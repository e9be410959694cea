/*
 * Checks each named permission against the app's current grants and collects those still missing,
 * so a caller can request only what it lacks.
 */
package com.telsatra.motunhomesh.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /** The permissions of the list not yet granted; empty when all are. */
    public static List<String> judgeHasPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Input order is kept, and a name listed twice is added twice if it is denied.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
