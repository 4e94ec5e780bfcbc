package android.support.v4.a;

/**
 * Interface with no methods; a_2 holds one implementation chosen by SDK.
 */
interface c_2 {
        
}
