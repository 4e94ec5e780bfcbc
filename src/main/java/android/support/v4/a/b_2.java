package android.support.v4.a;

/**
 * Empty implementation of c_2; a_2 selects it below SDK 8.
 */
class b_2 implements c_2 {

}
