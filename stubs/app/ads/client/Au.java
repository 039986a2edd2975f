// Stand-in for the ad client's protocol-buffer size helper (app.ads.client.Au), over protobuf-javanano.
package app.ads.client;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public class Au {
    public static int c(int i, int i2) {
        return CodedOutputByteBufferNano.computeInt32Size(i, i2);
    }

    public static int b(int i, long j) {
        return CodedOutputByteBufferNano.computeInt64Size(i, j);
    }
}
