package com.raltaro.wisdomcity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;

/**
 * Helpers shared by the home screens.
 */
public class Utils {

    public static Context getContext() {
        return P2P.getInstance();
    }

    /**
     * Opens a web page in the app's web view. The page learns which accounts the user is linked to
     * from the query parameters added to its address.
     */
    public static void jumpWebView(Activity activity, String url, String refGovUser, String refEpUser, String refPartyUser) {
        // "?" starts the query unless the url already has one, then "&". Example: "a?x=1" gives
        // "a?x=1&refGovUser=...". A null account still sends its name with an empty value.
        String webUrl = url + (url.contains("?") ? "&" : "?")
                + "refGovUser=" + (refGovUser == null ? "" : refGovUser)
                + "&refEpUser=" + (refEpUser == null ? "" : refEpUser)
                + "&refPartyUser=" + (refPartyUser == null ? "" : refPartyUser);
        Intent intent = new Intent(activity, WebviewNavActivity.class);
        intent.putExtra("webUrl", webUrl);
        activity.startActivity(intent);
    }

    /**
     * Starts another installed app by its package name, or tells the user it is not installed.
     */
    public static void doStartApplicationWithPackageName(Activity activity, String packageName, String appName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Tips.show("没有安装" + appName + "APP");
        }
    }
}
