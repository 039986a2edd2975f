/*
 * Static helpers, each doing a single step, with no state kept between calls. Some build or join
 * strings with StringBuilder or +, and two add a protobuf nano field's encoded size to a running
 * total. The rest handle binder work: logging a failure and returning a RemoteException for the
 * caller to throw, reading an interface from a Parcel and recycling it, and writing an interface
 * into a Parcel from Bw before sending it with a code.
 */
package app.util;

import a.b.i.a.E;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.ads.client.Bw;
import app.ads.client.Dw;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    /**
     * The exception is returned rather than thrown, so the caller must throw it.
     */
    public static RemoteException logRemoteException(String str, Throwable th) {
        E.b(str, th);
        return new RemoteException();
    }

    public static c.c.b.a.c.a_2 readInterface(Parcel parcel) {
        // The parcel is recycled after the read, so the caller must not use it again.
        c.c.b.a.c.a_2 result = c.c.b.a.c.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Example: field 1 with value 5 encodes as 1 tag byte plus 1 value byte, so combineInteger(5,
     * 1, 10) returns 12. A negative int32 takes 10 value bytes.
     */
    public static int combineInteger(Integer value, int fieldNumber, int size) {
        return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value.intValue()) + size;
    }

    /**
     * This works as combineInteger does, but for int64 values.
     */
    public static int combineLong(Long value, int fieldNumber, int size) {
        return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value.longValue()) + size;
    }

    /**
     * A null obj counts as "null", which adds 4.
     */
    public static int combineObjectLength(Object obj, int length) {
        return String.valueOf(obj).length() + length;
    }

    public static String buildString(int capacity, String str, int number) {
        // capacity only sizes the builder at first; a longer result still grows past it.
        return new StringBuilder(capacity).append(str).append(number).toString();
    }

    public static String buildStringParts(int capacity, String str, String str2, String str3) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The parcel comes from bw.b(), receives the interface through Dw.a, and is then passed back
     * to bw.b with code.
     */
    public static void writeInterface(Bw bw, IInterface iInterface, int code) {
        Parcel parcel = bw.b();
        Dw.a(parcel, iInterface);
        bw.b(code, parcel);
    }

    public static String canonicalClassName(Object obj) {
        // getCanonicalName returns null for anonymous and local classes, and String.valueOf turns
        // that null into "null".
        return String.valueOf(obj.getClass().getCanonicalName());
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }

    public static String concatWith(String str, Object obj, String str2) {
        return str + obj + str2;
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.l());
        return sb.toString();
    }

    /**
     * The tag is the last parameter, and the message is str followed by obj.
     */
    public static void logVerbose(String str, Object obj, String tag) {
        Log.v(tag, str + obj);
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String buildMixedString(int capacity, String str, int i2, String str2, int i3) {
        return new StringBuilder(capacity).append(str).append(i2).append(str2).append(i3).toString();
    }
}
