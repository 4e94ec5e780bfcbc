package android.support.v4.net;

/**
 * Interface with no methods; ConnectivityManagerCompat holds one implementation chosen by SDK.
 */
interface ConnectivityManagerCompatImpl {
        
}
