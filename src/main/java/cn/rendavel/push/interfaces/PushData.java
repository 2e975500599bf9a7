/*
 * Wraps a Push.Talk protobuf message so it can cross a Parcel, written as a length followed by its
 * serialized bytes.
 */
package cn.rendavel.push.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalsalix.Push;

import com.google.protobuf.InvalidProtocolBufferException;

public class PushData implements Parcelable {
    Push.Talk mData;

    public PushData(Push.Talk data) {
        mData = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Push.Talk getData() {
        return mData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte[] data = mData.toByteArray();
        // createFromParcel reads this length first to size the array that readByteArray fills.
        dest.writeInt(data.length);
        dest.writeByteArray(data);
    }

    public static final Creator<PushData> CREATOR
            = new Creator<PushData>() {
        public PushData createFromParcel(Parcel in) {
            int length = in.readInt();
            byte[] data = new byte[length];
            in.readByteArray(data);
            try {
                // A parse failure yields a PushData holding null, so getData can return null.
                return new PushData(Push.Talk.parseFrom(data));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                return new PushData(null);
            }
        }

        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };
}
