/*
 * Reports whether the device has a connected network, using the system connectivity service.
 */
package com.pelrilio.configff.utilities;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckNetwork {
    private static CheckNetwork instance;
    public static CheckNetwork getInstance(){
        return instance==null?new CheckNetwork():instance;
    }
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network gives false before isConnected is reached.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
