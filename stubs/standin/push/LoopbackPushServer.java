// Stands in for the app's push server (the socket endpoint the route lookup hands to
// cn.rendavel.push.PushSocketThread and cn.weldalor.push.MessageThread), which is not rebuilt here.
// It listens on the loopback address only and speaks the client's framing: a varint body length,
// one cn.jalsalix.Push.Talk, then one zero byte. SYN is answered with SYNACK and a client id,
// HEART with HEART; every frame received is kept; push() sends one BUSSINESS message.
// The app reaches it through -Ddevserver.url (the server stand-in's setting): under it the push
// socket dials that host, at the port the route answer names.
package standin.push;

import cn.jalsalix.Push;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoopbackPushServer implements Closeable {
    public static final String CLIENT_ID = "standin-client";

    private final ServerSocket mServer;
    private final List<Push.Talk> mReceived = new CopyOnWriteArrayList<>();
    private volatile Socket mSocket;
    private volatile OutputStream mOut;

    public LoopbackPushServer() throws IOException {
        mServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "LoopbackPushServer");
        thread.setDaemon(true);
        thread.start();
    }

    public String host() {
        return mServer.getInetAddress().getHostAddress();
    }

    public int port() {
        return mServer.getLocalPort();
    }

    /** Waits up to timeoutMillis for a frame of this type from the client; null when none came. */
    public Push.Talk await(Push.Talk.ProType type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            for (Push.Talk talk : mReceived) {
                if (talk.getType() == type) {
                    return talk;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void push(long msgId, int dataType, byte[] data) throws IOException {
        write(Push.Talk.newBuilder().setType(Push.Talk.ProType.BUSSINESS).setMsgid(msgId)
                .setDatatype(dataType).setBussdata(ByteString.copyFrom(data)).build());
    }

    private void serve() {
        while (!mServer.isClosed()) {
            try (Socket socket = mServer.accept()) {
                mSocket = socket;
                mOut = socket.getOutputStream();
                InputStream in = socket.getInputStream();
                for (byte[] body = readFrame(in); body != null; body = readFrame(in)) {
                    Push.Talk talk = Push.Talk.parseFrom(body);
                    mReceived.add(talk);
                    if (talk.getType() == Push.Talk.ProType.SYN) {
                        write(Push.Talk.newBuilder().setType(Push.Talk.ProType.SYNACK).setClientid(CLIENT_ID).build());
                    } else if (talk.getType() == Push.Talk.ProType.HEART) {
                        write(Push.Talk.newBuilder().setType(Push.Talk.ProType.HEART).build());
                    }
                }
            } catch (IOException ignored) {
                // the client went away; wait for the next connection
            }
        }
    }

    private static byte[] readFrame(InputStream in) throws IOException {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            length |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        byte[] body = new byte[length + 1];
        for (int read = 0; read < body.length; ) {
            int n = in.read(body, read, body.length - read);
            if (n < 0) {
                return null;
            }
            read += n;
        }
        return Arrays.copyOf(body, length);
    }

    private synchronized void write(Push.Talk talk) throws IOException {
        byte[] body = talk.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        for (int v = body.length; ; v >>>= 7) {
            if ((v & ~0x7f) == 0) {
                frame.write(v);
                break;
            }
            frame.write((v & 0x7f) | 0x80);
        }
        frame.write(body);
        frame.write(0);
        mOut.write(frame.toByteArray());
        mOut.flush();
    }

    @Override
    public void close() throws IOException {
        mServer.close();
        if (mSocket != null) {
            mSocket.close();
        }
    }
}
