package android.support.v4.net;

/**
 * Empty implementation of ConnectivityManagerCompatImpl; ConnectivityManagerCompat selects it for SDK 16 and above.
 */
class JellyBeanConnectivityManagerCompatImpl implements ConnectivityManagerCompatImpl {

}
