/*
 * A Socket whose implementation is a DescriptorSocketImpl made from the given DatagramSocket and
 * FileDescriptor.
 */
package unnamed;

import java.io.FileDescriptor;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

public final class DescriptorSocket extends Socket {

    public DescriptorSocket(DatagramSocket dgSocket, FileDescriptor fdSocket) throws SocketException {
        super(new DescriptorSocketImpl(dgSocket, fdSocket));
    }
}
