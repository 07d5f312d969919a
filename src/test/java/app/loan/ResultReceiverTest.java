/*
 * Checks that a ParcelableResultReceiver written to and read back from a Parcel still delivers to
 * the first instance, by sending a result through the copy's binder by hand.
 */
package app.loan;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    @Test
    public void resultSentThroughUnparcelledReceiverReachesOriginal() throws Exception {
        Object[] got = new Object[2];
        ParcelableResultReceiver original = new ParcelableResultReceiver(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                got[0] = resultCode;
                got[1] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds before reading, or createFromParcel would start at the end of the written data.
        parcel.setDataPosition(0);
        ParcelableResultReceiver copy = ParcelableResultReceiver.CREATOR.createFromParcel(parcel);
        // Within one process the binder read back is the same object, so the copy wraps the
        // original's receiver.
        assertSame(original.receiver, copy.receiver);
        Bundle result = new Bundle();
        result.putString("total", "1120");
        Parcel data = Parcel.obtain();
        // The data follows the IResultReceiver send layout: interface token, result code, a 1
        // saying a Bundle follows, then the Bundle; transaction code 1 is the first AIDL method.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        result.writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(copy.receiver.asBinder().transact(1, data, null, 0));

        assertEquals(7, got[0]);
        assertEquals("1120", ((Bundle) got[1]).getString("total"));
    }
}
