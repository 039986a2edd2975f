// Stand-in for the ad client's binder proxy base (app.ads.client.Bw).
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class Bw {
    public final IBinder a;
    public final String c;

    public Bw(IBinder iBinder, String str) {
        this.a = iBinder;
        this.c = str;
    }

    public Parcel b() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.c);
        return parcel;
    }

    public void b(int i, Parcel parcel) {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(i, parcel, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
