/*
 * Defines a Binder contract of six calls that fetch an identifier string or an enabled flag,
 * either for the caller or for a given package name, together with the Stub and Proxy that carry
 * those calls between processes. A client passes its IBinder to Stub.asInterface and gets back
 * either the local object or a Proxy. Each Proxy method writes the interface token and any
 * package-name argument into a Parcel, transacts with its call code, then reads an exception
 * status followed by the result. On the service side, onTransact checks the token, calls the
 * matching abstract method, and writes the status and result in that same order. The two sides
 * must therefore agree on codes, token and field order.
 */
package cn.zalmevex.chat.recovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    /**
     * Base class that a service extends to implement the six methods; its constructor registers
     * the object under the descriptor so that queryLocalInterface can later find it.
     */
    public static abstract class Stub extends Binder implements IDeviceIdService {
        public static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Call codes shared by Stub and Proxy; both ends of the binder must use the same number
         * for each method.
         */
        public static final int TRANSACTION_getAltDeviceId = 2;
        public static final int TRANSACTION_getAltDeviceIdFor = 5;
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getDeviceIdFor = 4;
        public static final int TRANSACTION_isIdEnabled = 3;
        public static final int TRANSACTION_isIdEnabledFor = 6;


        public Stub() {
            this.attachInterface(Stub.this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        }

        /**
         * Returns null for a null binder. A binder that is a local object registered under the
         * descriptor and implementing this interface is returned directly, so its calls skip
         * marshalling. Any other binder is wrapped in a new Proxy on every call.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iIn == null || !(iIn instanceof IDeviceIdService)) {
                return new Stub.Proxy(obj);
            } else {
                return (IDeviceIdService) iIn;
            }
        }

        @Override // android.os.Binder, android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by code. Each known case first verifies the token the Proxy
         * wrote, which throws when it differs. It then writes writeNoException before the result
         * so that readException on the client sees success. Unknown codes fall through to Binder's
         * default handling.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Result holders reused across cases: _result carries the booleans, and _result2 and
            // _result3 carry the strings.
            boolean _result;
            String _result2;
            String _result3;
            switch (code) {
                case TRANSACTION_getDeviceId /* 1 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _result2 = getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getAltDeviceId /* 2 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _result3 = getAltDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case TRANSACTION_isIdEnabled /* 3 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _result = isIdEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getDeviceIdFor /* 4 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The package name is the only argument read, matching the single writeString
                    // in the Proxy.
                    _result2 = getDeviceIdFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getAltDeviceIdFor /* 5 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _result3 = getAltDeviceIdFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case TRANSACTION_isIdEnabledFor /* 6 */:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _result = isIdEnabledFor(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // This code is answered without checking any token: only the descriptor string is
                // written to the reply.
                case 1598968902:
                    reply.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remoteIn) {
                this.remote = remoteIn;
            }

            /**
             * Returns the same descriptor the Stub registers and checks, without contacting the
             * remote side.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public String getDeviceId() throws RemoteException {
                String _result;
                // Both parcels come from the shared pool. The finally block recycles them even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    // Rethrows an exception reported by the service before any result is read; on
                    // success it steps past the status so that readString gets the result.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public String getAltDeviceId() throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(Stub.TRANSACTION_getAltDeviceId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public boolean isIdEnabled() throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(Stub.TRANSACTION_isIdEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true, so the 1 written by onTransact maps back to
                    // true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public String getDeviceIdFor(String packageName) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The argument follows the token, the same order in which onTransact reads
                    // them.
                    _data.writeString(packageName);
                    this.remote.transact(Stub.TRANSACTION_getDeviceIdFor, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public String getAltDeviceIdFor(String packageName) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _data.writeString(packageName);
                    this.remote.transact(Stub.TRANSACTION_getAltDeviceIdFor, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // cn.zalmevex.chat.recovery.IDeviceIdService
            public boolean isIdEnabledFor(String packageName) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    _data.writeString(packageName);
                    this.remote.transact(Stub.TRANSACTION_isIdEnabledFor, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String getAltDeviceId() throws RemoteException;

    /**
     * The variants ending in For take a package name and send it as their single call argument;
     * the others send only the token.
     */
    String getAltDeviceIdFor(String str) throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getDeviceIdFor(String str) throws RemoteException;

    boolean isIdEnabled() throws RemoteException;

    boolean isIdEnabledFor(String str) throws RemoteException;
}
