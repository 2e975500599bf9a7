/*
 * Defines the command set the push service exposes over Binder: start, stop, sending a message, a
 * status query, a heartbeat check and foreground control. PushCommandStub is the service side:
 * onTransact decodes each transaction code and calls the matching method. asInterface gives
 * callers either that local stub or a PushCommandProxy. The proxy writes the interface token and
 * arguments into a Parcel, transacts, then reads an exception marker and any result, so the order
 * in which each proxy method writes must match the order onTransact reads. ParcelHelper carries
 * nullable Parcelables as a 1/0 flag followed by the contents.
 */
package cn.rendavel.push.interfaces;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PushCommand extends android.os.IInterface {
    /**
     * The proxy writes this token and onTransact checks it with enforceInterface, so both sides
     * must use the same string.
     */
    String DESCRIPTOR = "cn.rendavel.push.interfaces.PushCommand";


    void stopForeground(boolean removeNotification) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    boolean sendMessage(PushData msg) throws RemoteException;

    boolean hasStarted() throws RemoteException;

    void checkHeartbeat() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    /**
     * Subclasses supply the command methods. The constructor registers this object under
     * DESCRIPTOR so queryLocalInterface finds it within the same process.
     */
    abstract class PushCommandStub extends Binder implements PushCommand {

        public PushCommandStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PushCommand asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if ((binder == null)) {
                return null;
            }
            // Same process: the stub itself is returned and calls run directly, with no parceling.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PushCommand))) {
                return ((PushCommand) iin);
            }
            // Otherwise each call goes through the proxy across processes and can throw
            // RemoteException.
            return new PushCommandProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token is checked for every user transaction code, so a caller with a different
            // descriptor fails before any method is dispatched.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answers the standard interface query with the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads arguments in the order the proxy wrote them, calls the method, then
            // writes the no-exception marker followed by any result.
            switch (code) {
                case TRANSACTION_start:
                    start();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendMessage:
                    // readTyped returns null when the proxy sent flag 0, so sendMessage
                    // implementations receive null in that case.
                    boolean sent = sendMessage(ParcelHelper.readTyped(data, PushData.CREATOR));
                    reply.writeNoException();
                    // The boolean travels as 1 or 0; the proxy reads it with readInt and tests for
                    // non-zero.
                    reply.writeInt(sent ? 1 : 0);
                    return true;
                case TRANSACTION_hasStarted:
                    boolean result = hasStarted();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_checkHeartbeat:
                    checkHeartbeat();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startForeground:
                    // The id is read before the notification, matching the proxy's write order.
                    startForeground(data.readInt(), ParcelHelper.readTyped(data, Notification.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopForeground:
                    // Any non-zero int counts as true.
                    stopForeground((0 != data.readInt()));
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION. The stub and the proxy share these
         * constants, so both sides must be built with the same numbering or calls reach the wrong
         * method.
         */
        static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_hasStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_checkHeartbeat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_startForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_stopForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

        /**
         * Proxy Class
         */
        private static class PushCommandProxy implements PushCommand {
            /**
             * Binder of the other side; asBinder returns it.
             */
            private android.os.IBinder mRemote;

            PushCommandProxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void start() throws android.os.RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_start, data, reply, 0);
                    // readException rethrows an exception the remote side reported; otherwise it
                    // just consumes the no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendMessage(PushData msg) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the flag then the message bytes; a null msg sends flag 0 only.
                    ParcelHelper.writeTyped(data, msg, 0);
                    mRemote.transact(TRANSACTION_sendMessage, data, reply, 0);
                    reply.readException();
                    // Read after readException because the stub writes the marker before the
                    // result.
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasStarted() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                // The result is kept outside the try so both Parcels are recycled before
                // returning.
                boolean started;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_hasStarted, data, reply, 0);
                    reply.readException();
                    started = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return started;
            }

            @Override
            public void checkHeartbeat() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_checkHeartbeat, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startForeground(int id, Notification notification) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // id first, then the flagged notification, the same order onTransact reads.
                    data.writeInt(id);
                    ParcelHelper.writeTyped(data, notification, 0);
                    mRemote.transact(TRANSACTION_startForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopForeground(boolean removeNotification) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as 1 or 0; onTransact treats any non-zero value as true.
                    data.writeInt(removeNotification ? 1 : 0);
                    mRemote.transact(TRANSACTION_stopForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * readTyped and writeTyped must be used as a pair, since each expects the other's leading
     * flag.
     */
    class ParcelHelper {
        static <T> T readTyped(android.os.Parcel in,
                               android.os.Parcelable.Creator<T> c) {
            return readTypedObject(in, c);
        }

        static <T extends android.os.Parcelable> void
        writeTyped(android.os.Parcel dest, T val, int flags) {
            writeTypedObject(dest, val, flags);
        }

        private static <T> T readTypedObject(android.os.Parcel in,
                                             android.os.Parcelable.Creator<T> c) {
            // A flag of 0 means null was written; otherwise the creator reads the contents that
            // follow.
            if (in.readInt() != 0) {
                return c.createFromParcel(in);
            } else {
                return null;
            }
        }

        private static <T extends android.os.Parcelable> void
        writeTypedObject(android.os.Parcel dest, T val, int flags) {
            // Writes 1 then the contents, or 0 alone for null, e.g. a null notification takes one
            // int.
            if (val != null) {
                dest.writeInt(1);
                val.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
