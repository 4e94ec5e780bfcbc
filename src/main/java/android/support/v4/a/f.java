package android.support.v4.a;

/**
 * Empty implementation of c_2; a_2 selects it for SDK 16 and above.
 */
class f implements c_2 {

}
