/*
 * Adapts an already open datagram socket's descriptor to the SocketImpl API by filling the
 * inherited fd and localport fields. create does nothing because the descriptor exists; each
 * connection, stream and option method throws a SocketException naming the operation, and close
 * closes the wrapped DatagramSocket. The result carries only the descriptor and the local port.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * A SocketImpl over an open datagram socket's descriptor, so the descriptor can be handed on as a
 * Socket. Closing it closes the datagram socket; options and stream operations are not possible.
 */
public final class DescriptorSocketImpl extends SocketImpl {
  public final DatagramSocket datagramSocket;

  public DescriptorSocketImpl(DatagramSocket datagramSocket, FileDescriptor descriptor) {
    this.datagramSocket = datagramSocket;
    // fd is the inherited SocketImpl field that exposes the descriptor; it is not checked against
    // datagramSocket.
    this.fd = descriptor;
    // Read once here, so a later change of the datagram socket's port is not seen.
    this.localport = datagramSocket.getLocalPort();
  }

  /**
   * Returns the exception instead of throwing it, so each caller writes throw and the compiler
   * sees that the method ends there.
   */
  private static SocketException unsupported(String operation) {
    return new SocketException(operation + " is not supported on a datagram socket descriptor");
  }

  @Override
  protected void create(boolean stream) {
    // The descriptor is already open: there is nothing to create.
  }

  @Override
  protected void connect(String host, int port) throws IOException {
    throw unsupported("connect");
  }

  @Override
  protected void connect(InetAddress address, int port) throws IOException {
    throw unsupported("connect");
  }

  @Override
  protected void connect(SocketAddress address, int timeout) throws IOException {
    throw unsupported("connect");
  }

  @Override
  protected void bind(InetAddress host, int port) throws IOException {
    throw unsupported("bind");
  }

  @Override
  protected void listen(int backlog) throws IOException {
    throw unsupported("listen");
  }

  @Override
  protected void accept(SocketImpl s) throws IOException {
    throw unsupported("accept");
  }

  @Override
  protected InputStream getInputStream() throws IOException {
    throw unsupported("getInputStream");
  }

  @Override
  protected OutputStream getOutputStream() throws IOException {
    throw unsupported("getOutputStream");
  }

  @Override
  protected int available() throws IOException {
    throw unsupported("available");
  }

  @Override
  protected void sendUrgentData(int data) throws IOException {
    throw unsupported("sendUrgentData");
  }

  @Override
  protected void close() {
    // The datagram socket owns the descriptor, so closing goes to it.
    datagramSocket.close();
  }

  @Override
  public void setOption(int optID, Object value) throws SocketException {
    // The message carries the numeric option id, such as "Option 4 is not supported on a datagram
    // socket descriptor".
    throw unsupported("Option " + optID);
  }

  @Override
  public Object getOption(int optID) throws SocketException {
    throw unsupported("Option " + optID);
  }
}
