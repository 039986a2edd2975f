/*
 * Robolectric tests for Strings: the size sums combineInteger and combineLong against worked byte
 * counts, binder calls through writeInterface and readInterface with LocalWrapper standing in for
 * the far side, and appendViewInfo writing into the caller's builder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import app.ads.client.Bw;

import c.c.b.a.c.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {

    /** A local a_2 that attaches itself under the descriptor and records what it is sent. */
    static class LocalWrapper extends Binder implements a_2 {
        /**
         * Starts at -1 so a test can tell a call that never arrived from one with code 7.
         */
        public int code = -1;
        public IBinder received;

        LocalWrapper() {
            // attachInterface lets queryLocalInterface on this binder find this object for the
            // descriptor, so a binder read back in the same process can resolve to the object
            // itself.
            attachInterface(this, a_2.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException unless the sender wrote the same
            // descriptor first, so a passing test also shows the descriptor was written.
            data.enforceInterface(a_2.DESCRIPTOR);
            this.code = code;
            // Reads the one binder the call carries; the test compares it by identity with the
            // object sent.
            this.received = data.readStrongBinder();
            // Marks the reply as a success for a caller that reads an exception header from it.
            reply.writeNoException();
            return true;
        }
    }

    // combineInteger / combineLong: running total plus tag varint plus value varint.

    @Test
    public void combineInteger_oneByteValue_addsTagAndOneByte() {
        // field 1: tag 8 = 1 byte; 127 = 1 byte
        assertEquals(10 + 2, Strings.combineInteger(127, 1, 10));
    }

    @Test
    public void combineInteger_valuePastOneByte_addsTwoValueBytes() {
        // field 1: tag 8 = 1 byte; 128 needs 8 bits = 2 bytes
        assertEquals(3, Strings.combineInteger(128, 1, 0));
    }

    @Test
    public void combineInteger_negative_isSignExtendedToTenBytes() {
        // field 1: tag 8 = 1 byte; -1 as int32 is sign-extended to 64 bits = 10 bytes
        assertEquals(5 + 11, Strings.combineInteger(-1, 1, 5));
    }

    @Test
    public void combineLong_valuePastThirtyTwoBits_addsSixValueBytes() {
        // field 16: tag 128 = 2 bytes; 1 << 35 needs 36 bits = 6 bytes
        assertEquals(8, Strings.combineLong(1L << 35, 16, 0));
    }

    // writeInterface / readInterface through a local Binder.

    @Test
    public void writeInterface_sendsCodeAndInterfaceBinder() {
        LocalWrapper remote = new LocalWrapper();
        LocalWrapper sent = new LocalWrapper();

        // transact on a local Binder calls onTransact directly, so remote's fields are already set
        // when this call returns.
        Strings.writeInterface(new Bw(remote, a_2.DESCRIPTOR), sent, 7);

        assertEquals(7, remote.code);
        assertSame(sent, remote.received);
    }

    @Test
    public void readInterface_localBinder_givesBackLocalObject() {
        LocalWrapper local = new LocalWrapper();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(local);
        // Rewinds so the read starts at the binder just written.
        parcel.setDataPosition(0);

        // Expected to be the same object, not a proxy, since the binder is local and carries its
        // interface.
        assertSame(local, Strings.readInterface(parcel));
    }

    // appendViewInfo: the caller's builder keeps the appended text.

    @Test
    public void appendViewInfo_appendsToCallersBuilder() {
        // Built in code with no attribute set, as no layout is inflated.
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        StringBuilder sb = new StringBuilder("before ");

        String result = Strings.appendViewInfo(recyclerView, sb);

        // Whatever recyclerView.l() returns is the expected text, so the test checks where the
        // text goes rather than what it says.
        assertEquals("before " + recyclerView.l(), sb.toString());
        // The result is expected to be the builder's whole text, including what it held before.
        assertEquals(sb.toString(), result);
    }
}
