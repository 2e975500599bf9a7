/*
 * Defines a Binder interface with one call, deleteData, along with its hand-written stub and
 * proxy. A service subclasses DeleteDataStub and returns it from onBind. A client turns the
 * IBinder it receives into a DeleteDataInterface with asInterface. Across processes, the proxy
 * writes the interface token, the pid and then the path list, and onTransact reads them back in
 * the same order.
 */
package com.obvalia.log.safe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface DeleteDataInterface extends IInterface {
    public static final String DESCRIPTOR = "com.obvalia.log.safe.DeleteDataInterface";

    /**
     * 清理下传递过来的文件目录
     * @param pid
     * @param paths
     * @throws RemoteException
     */
    public void deleteData(int pid, List<String> paths) throws RemoteException;

    public static abstract class DeleteDataStub extends Binder implements DeleteDataInterface {

        static final int TRANSACTION_deleteData = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public DeleteDataStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DeleteDataInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process the stub itself is returned and calls skip parceling; otherwise
            // calls go through a proxy over the remote binder.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof DeleteDataInterface) {
                return ((DeleteDataInterface) localInterface);
            }
            return new DeleteDataStub.DeleteDataProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Checks the interface token the proxy wrote first, rejecting parcels meant for
                // another interface.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_deleteData: {
                    int pid = data.readInt();
                    // Read in the order the proxy wrote them: the int first, then the string list.
                    ArrayList<String> paths = data.createStringArrayList();
                    this.deleteData(pid, paths);
                    // Pairs with readException in the proxy, which rethrows an exception recorded
                    // here or returns normally.
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class DeleteDataProxy implements DeleteDataInterface {

            private IBinder mRemote;

            DeleteDataProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void deleteData(int pid, List<String> paths) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeStringList(paths);
                    // Flag 0 makes the call synchronous, so it blocks until the other side
                    // replies.
                    mRemote.transact(TRANSACTION_deleteData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
