package android.support.v4.net;

/**
 * Empty implementation of ConnectivityManagerCompatImpl; ConnectivityManagerCompat selects it below SDK 8.
 */
class BaseConnectivityManagerCompatImpl implements ConnectivityManagerCompatImpl {

}
