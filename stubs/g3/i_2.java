// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package g3;

/** A dialog's action. */
public interface i_2 {

    void b();
}
