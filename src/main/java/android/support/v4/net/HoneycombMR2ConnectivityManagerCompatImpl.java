package android.support.v4.net;

/**
 * Empty implementation of ConnectivityManagerCompatImpl; ConnectivityManagerCompat selects it for SDK 13 to 15.
 */
class HoneycombMR2ConnectivityManagerCompatImpl implements ConnectivityManagerCompatImpl {

}
