// Stand-in for the ad client's parcel helper (app.ads.client.Dw): writes an interface's binder.
package app.ads.client;

import android.os.IInterface;
import android.os.Parcel;

public class Dw {
    public static void a(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
