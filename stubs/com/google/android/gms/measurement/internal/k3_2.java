// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

/** The measurement core: holds its parts, built and wired together here. */
public class k3_2 {

    public final x3_2 K;
    public final o4_2 J;
    public final e3_2 w;
    public final q5_2 y;
    public final n2_2 logger;
    public final n_2 adExposure;
    /** The app id the analytics backend is configured with. */
    public String gmpAppId;

    public k3_2() {
        this.logger = new n2_2();
        this.w = new e3_2();
        this.J = new o4_2();
        this.y = new q5_2();
        this.adExposure = new n_2();
        this.K = new x3_2(this);
    }

    public n_2 m() {
        return adExposure;
    }

    /** Each check fails when the part was never created. */
    public static void c(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void d(Object component) {
        c(component);
    }

    public static void e(Object component) {
        c(component);
    }
}
