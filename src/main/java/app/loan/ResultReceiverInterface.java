/*
 * Defines the binder contract behind ParcelableResultReceiver: a stub that unpacks incoming result
 * transactions into onReceiveResult, and a proxy that wraps a remote binder.
 */
package app.loan;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
	abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
		// Transaction code that delivers a result to the receiver
		private static final int CALLBACK_CODE = 1;

		public static class ResultReceiverProxy implements ResultReceiverInterface {

			public IBinder remote;

			public ResultReceiverProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}

		public ResultReceiverStub() {
			// Registering under this descriptor lets queryLocalInterface on this binder return the
			// stub itself.
			attachInterface(this, "android.support.v4.os.IResultReceiver");
		}

		abstract void onReceiveResult(int resultCode, Bundle resultData);

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case CALLBACK_CODE: {
					// The call must carry the same descriptor token. The parcel then holds the
					// result code, a presence flag, and a bundle only when the flag is nonzero;
					// for example, code 5 with flag 0 gives onReceiveResult(5, null).
					data.enforceInterface("android.support.v4.os.IResultReceiver");
					int resultCode = data.readInt();
					Bundle resultData;
					if (data.readInt() != 0) {
						resultData = Bundle.CREATOR.createFromParcel(data);
					} else {
						resultData = null;
					}
					this.onReceiveResult(resultCode, resultData);
					return true;
				}
				case INTERFACE_TRANSACTION:
					reply.writeString("android.support.v4.os.IResultReceiver");
					return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}

}
