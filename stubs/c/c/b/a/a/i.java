// Offline stand-in for the ad service's interstitial loader: a load keeps the request and counts one ad as loaded,
// and showing displays nothing and uses the ad up.
package c.c.b.a.a;

public class i {
    public d request;
    public boolean loaded;

    public void a(d request) {
        this.request = request;
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
    }
}
