package android.support.v4.net;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityManagerCompat {
    private static ConnectivityManagerCompatImpl IMPL;
    
    static {
    	
        final int sdkVersion = Build.VERSION.SDK_INT;
        
        // Thresholds are checked from highest down, so the first matching SDK level picks the ConnectivityManagerCompatImpl
        // implementation.
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) { // 4.1 (JELLYBEAN)
        	IMPL = new JellyBeanConnectivityManagerCompatImpl();
        } else if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB_MR2) { // 3.2 (HONEYCOMB_MR2)
        	IMPL = new HoneycombMR2ConnectivityManagerCompatImpl();
        } else if (sdkVersion >= Build.VERSION_CODES.FROYO) { // 2.2 (FROYO)
        	IMPL = new GingerbreadConnectivityManagerCompatImpl();
        } else { // 1.0
        	IMPL = new BaseConnectivityManagerCompatImpl();
        }
        
    }
    
    /** 
     * returns the current NetworkInfo for the network type carried in the intent's "networkInfo" extra
     */
    public static NetworkInfo getNetworkInfoFromBroadcast(ConnectivityManager connectivityManager, Intent intent){
    	// Requires a "networkInfo" extra; without it getType throws NullPointerException.
    	NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
    	return  connectivityManager.getNetworkInfo(networkInfo.getType());
    }
    
  
}
