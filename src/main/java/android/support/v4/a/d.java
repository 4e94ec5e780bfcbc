package android.support.v4.a;

/**
 * Empty implementation of c_2; a_2 selects it for SDK 8 to 12.
 */
class d implements c_2 {

}
