package channels;

import java.io.Closeable;
import java.net.DatagramSocket;
import java.net.SocketException;

import data.DataException;
import upstream.DataSpec;

/**
 * An RTP channel over UDP. The RTP channel of an even port is paired with the RTCP channel on the
 * next port.
 */
public class UdpChannel implements DataChannel, Closeable {
    public final Source source = new Source();
    public UdpChannel paired;

    public int getLocalPort() {
        return source.socket == null ? -1 : source.socket.getLocalPort();
    }

    @Override
    public void close() {
        source.close();
    }

    /** The UDP socket, bound on open to the spec's local port (0 lets the system pick one). */
    public static final class Source {
        DatagramSocket socket;

        public void open(DataSpec spec) throws DataException {
            try {
                socket = new DatagramSocket(Math.max(spec.uri.getPort(), 0));
            } catch (SocketException e) {
                throw new DataException(e);
            }
        }

        void close() {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }
}
