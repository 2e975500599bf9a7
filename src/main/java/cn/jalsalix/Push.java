package cn.jalsalix;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The push channel's protocol message. A frame on the socket carries one {@link Talk} in the
 * protobuf wire format; fields at their default value are not written.
 */
public final class Push {

    private Push() {
    }

    public static final class Talk {

        public enum ProType {
            SYN, SYNACK, HEART, ACK, BUSSINESS, ERR, REROUTE
        }

        private static final int TYPE = 1;
        private static final int MSGID = 2;
        private static final int ACKMSGID = 3;
        private static final int DATATYPE = 4;
        private static final int BUSSDATA = 5;
        private static final int ZIPTYPE = 6;
        private static final int CLIENTID = 7;
        private static final int INSTALLID = 8;
        private static final int APPID = 9;
        private static final int CLIENTVER = 10;
        private static final int CLIENTTYPE = 11;
        private static final int NETTYPE = 12;

        private ProType type = ProType.SYN;
        private long msgid;
        private long ackmsgid;
        private int datatype;
        private ByteString bussdata = ByteString.EMPTY;
        private int ziptype;
        private String clientid = "";
        private String installid = "";
        private String appid = "";
        private String clientver = "";
        private String clienttype = "";
        private String nettype = "";

        private Talk() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Talk parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Talk talk = new Talk();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case TYPE:
                            int type = in.readEnum();
                            if (type >= 0 && type < ProType.values().length) {
                                talk.type = ProType.values()[type];
                            }
                            break;
                        case MSGID: talk.msgid = in.readInt64(); break;
                        case ACKMSGID: talk.ackmsgid = in.readInt64(); break;
                        case DATATYPE: talk.datatype = in.readInt32(); break;
                        case BUSSDATA: talk.bussdata = in.readBytes(); break;
                        case ZIPTYPE: talk.ziptype = in.readInt32(); break;
                        case CLIENTID: talk.clientid = in.readString(); break;
                        case INSTALLID: talk.installid = in.readString(); break;
                        case APPID: talk.appid = in.readString(); break;
                        case CLIENTVER: talk.clientver = in.readString(); break;
                        case CLIENTTYPE: talk.clienttype = in.readString(); break;
                        case NETTYPE: talk.nettype = in.readString(); break;
                        default: in.skipField(tag); break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return talk;
        }

        public byte[] toByteArray() {
            try {
                ByteString.Output bytes = ByteString.newOutput();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                if (type != ProType.SYN) out.writeEnum(TYPE, type.ordinal());
                if (msgid != 0) out.writeInt64(MSGID, msgid);
                if (ackmsgid != 0) out.writeInt64(ACKMSGID, ackmsgid);
                if (datatype != 0) out.writeInt32(DATATYPE, datatype);
                if (!bussdata.isEmpty()) out.writeBytes(BUSSDATA, bussdata);
                if (ziptype != 0) out.writeInt32(ZIPTYPE, ziptype);
                if (!clientid.isEmpty()) out.writeString(CLIENTID, clientid);
                if (!installid.isEmpty()) out.writeString(INSTALLID, installid);
                if (!appid.isEmpty()) out.writeString(APPID, appid);
                if (!clientver.isEmpty()) out.writeString(CLIENTVER, clientver);
                if (!clienttype.isEmpty()) out.writeString(CLIENTTYPE, clienttype);
                if (!nettype.isEmpty()) out.writeString(NETTYPE, nettype);
                out.flush();
                return bytes.toByteString().toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public ProType getType() {
            return type;
        }

        public long getMsgid() {
            return msgid;
        }

        public long getAckmsgid() {
            return ackmsgid;
        }

        public int getDatatype() {
            return datatype;
        }

        public ByteString getBussdata() {
            return bussdata;
        }

        public int getZiptype() {
            return ziptype;
        }

        public String getClientid() {
            return clientid;
        }

        public String getInstallid() {
            return installid;
        }

        public String getAppid() {
            return appid;
        }

        @Override
        public String toString() {
            return "Talk{type=" + type + ", msgid=" + msgid + ", ackmsgid=" + ackmsgid + ", datatype=" + datatype
                    + ", bussdata=" + bussdata.size() + " bytes, ziptype=" + ziptype + ", clientid=" + clientid
                    + ", installid=" + installid + ", appid=" + appid + ", clientver=" + clientver
                    + ", clienttype=" + clienttype + ", nettype=" + nettype + "}";
        }

        public static final class Builder {
            private final Talk talk = new Talk();

            public Builder setType(ProType type) {
                talk.type = type;
                return this;
            }

            public Builder setMsgid(long msgid) {
                talk.msgid = msgid;
                return this;
            }

            public Builder setAckmsgid(long ackmsgid) {
                talk.ackmsgid = ackmsgid;
                return this;
            }

            public Builder setDatatype(int datatype) {
                talk.datatype = datatype;
                return this;
            }

            public Builder setBussdata(ByteString bussdata) {
                talk.bussdata = bussdata;
                return this;
            }

            public Builder setZiptype(int ziptype) {
                talk.ziptype = ziptype;
                return this;
            }

            public Builder setClientid(String clientid) {
                talk.clientid = clientid;
                return this;
            }

            public Builder setInstallid(String installid) {
                talk.installid = installid;
                return this;
            }

            public Builder setAppid(String appid) {
                talk.appid = appid;
                return this;
            }

            public Builder setClientver(String clientver) {
                talk.clientver = clientver;
                return this;
            }

            public Builder setClienttype(String clienttype) {
                talk.clienttype = clienttype;
                return this;
            }

            public Builder setNettype(String nettype) {
                talk.nettype = nettype;
                return this;
            }

            public Talk build() {
                return talk;
            }
        }
    }
}
