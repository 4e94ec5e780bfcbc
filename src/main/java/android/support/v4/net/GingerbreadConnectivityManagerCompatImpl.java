package android.support.v4.net;

/**
 * Empty implementation of ConnectivityManagerCompatImpl; ConnectivityManagerCompat selects it for SDK 8 to 12.
 */
class GingerbreadConnectivityManagerCompatImpl implements ConnectivityManagerCompatImpl {

}
