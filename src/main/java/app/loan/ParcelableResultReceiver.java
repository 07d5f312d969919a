/*
 * Passes a result callback between processes as a binder inside a Parcelable. The writing side
 * wraps itself in a LocalResultReceiver stub whose transactions reach onReceiveResult. The reading
 * side gets that same stub when it is in the same process, or a proxy around the remote binder
 * otherwise.
 */
package app.loan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {
	public class LocalResultReceiver extends ResultReceiverInterface.ResultReceiverStub {
		@Override
		void onReceiveResult(int resultCode, Bundle resultData) {
			ParcelableResultReceiver.this.onReceiveResult(resultCode, resultData);
		}
	}
	public ResultReceiverInterface receiver;
	// Subclasses handle the delivered result
	public void onReceiveResult(int resultCode, Bundle resultData) {

	}
	@Override
	public int describeContents() {
		return 0;
	}
	public ParcelableResultReceiver(Parcel parcel) {
		IBinder binder = parcel.readStrongBinder();
		// A null binder leaves receiver null until writeToParcel supplies a local stub.
		if (binder == null) {
			receiver = null;
		} else {
			// A binder from the same process yields the stub itself; any other binder is wrapped
			// in a proxy.
			IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
			receiver = localInterface != null && localInterface instanceof ResultReceiverInterface
					? (ResultReceiverInterface) localInterface
					: new ResultReceiverInterface.ResultReceiverStub.ResultReceiverProxy(binder);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The lock makes concurrent writes create only one stub, so every copy of the parcel
		// points back at the same receiver.
		synchronized (this) {
			if (receiver == null) {
				receiver = new LocalResultReceiver();
			}
			dest.writeStrongBinder(receiver.asBinder());
		}
	}

	public static final Creator<ParcelableResultReceiver> CREATOR = new Creator<ParcelableResultReceiver>() {
		@Override
		public ParcelableResultReceiver createFromParcel(Parcel source) {
			return new ParcelableResultReceiver(source);
		}

		@Override
		public ParcelableResultReceiver[] newArray(int size) {
			return new ParcelableResultReceiver[size];
		}
	};
}
