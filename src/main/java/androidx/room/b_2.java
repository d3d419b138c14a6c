/*
 * Binder-side receiver for the lpt2 interface. Transaction code 1 unpacks a string array, and
 * super_ launches a_2 on the e_2 service's finally_ scope, so the call returns without waiting for
 * that work. The descriptor query is answered directly, and all other codes fall back to Binder.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class b_2 extends Binder implements lpt2 {
    public final e_2 final_;

    public b_2(e_2 service) {
        super();
        this.final_ = service;
        attachInterface(this, lpt2.package__2);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = lpt2.package__2;
        // Call codes 1 through 16777215 must carry the matching interface token, otherwise
        // enforceInterface throws.
        if (1 <= i && i < 16777216) {
            parcel.enforceInterface(str);
        }
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            super_(parcel.createStringArray());
            return true;
        }
    }

    @Override
    public final void super_(String[] strArr) {
        strArr.getClass();
        e_2 service = this.final_;
        kotlinx.coroutines.BuildersKt.launch(service.finally_, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new a_2(strArr, service, null));
    }
}
