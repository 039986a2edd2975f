// Offline stand-in for the ad service's request data, which c_2 and its builder hold.
package c.c.b.a.a;

public class d {
    /** The agent that makes the request. */
    public String m;
}
