package android.support.v4.a;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class a_2 {
    private static c_2 a;
    
    static {
    	
        final int sdkVersion = Build.VERSION.SDK_INT;
        
        // Thresholds are checked from highest down, so the first matching SDK level picks the c_2
        // implementation.
        if (sdkVersion >= 16) { // 4.1 (JELLYBEAN)
        	a = new f();
        } else if (sdkVersion >= 13) { // 3.2 (HONEYCOMB_MR2)
        	a = new e();
        } else if (sdkVersion >= 8) { // 2.2 (FROYO)
        	a = new d();
        } else { // 1.0
        	a = new b_2();
        }
        
    }
    
    /** 
     * returns the current NetworkInfo for the network type carried in the intent's "networkInfo" extra
     */
    public static NetworkInfo a(ConnectivityManager connectivityManager, Intent intent){
    	// Requires a "networkInfo" extra; without it getType throws NullPointerException.
    	NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
    	return  connectivityManager.getNetworkInfo(networkInfo.getType());
    }
    
  
}
