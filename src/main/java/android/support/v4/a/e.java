package android.support.v4.a;

/**
 * Empty implementation of c_2; a_2 selects it for SDK 13 to 15.
 */
class e implements c_2 {

}
