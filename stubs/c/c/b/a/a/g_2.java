// Offline stand-in for the ad service's interstitial ad: no ad server is reached and no ad is shown.
package c.c.b.a.a;

import android.content.Context;

public class g_2 {
    /** The loader. */
    public final i a_5 = new i();
    public String adUnitId;

    public g_2(Context context) { }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
