/*
 * Tests Client against a bare socket peer that copies every byte it receives straight back. Each
 * frame the client writes therefore returns unchanged, so every send overload can be checked with
 * its matching receive call. A second test checks that connect fails when no server listens on the
 * port.
 */
package org.bridatix.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.Test;

public class ClientTest {

    @Test(timeout = 10000)
    public void getsBackEachKindItSent() throws Exception {
        try (ServerSocket peer = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = peer.accept()) {
                    // transferTo runs until the client closes its socket, then the
                    // try-with-resources closes the peer side.
                    socket.getInputStream().transferTo(socket.getOutputStream());
                } catch (IOException e) {
                    // the client disconnected
                }
            }).start();
            Client client = new Client(peer.getInetAddress().getHostAddress(), peer.getLocalPort());
            client.connect();

            client.send(new byte[] {1, 2, 3});
            assertArrayEquals(new byte[] {1, 2, 3}, client.recvBuffer());
            client.send(new byte[] {1, 2, 3, 4}, 1, 2);
            assertArrayEquals(new byte[] {2, 3}, client.recvBuffer());
            client.send("text");
            assertEquals("text", client.recvStr());
            client.send(List.of(1, 2));
            assertEquals(List.of(1, 2), client.recvObject());
            client.send('c');
            assertEquals('c', client.recvChar());
            client.send((byte) 7);
            // Both arguments widen to long here, so the int literal 7 compares with the returned
            // byte.
            assertEquals(7, client.recvByte());
            client.send((short) 300);
            assertEquals(300, client.recvShort());
            client.send(70000);
            assertEquals(70000, client.recvInt());
            client.send(5_000_000_000L);
            assertEquals(5_000_000_000L, client.recvLong());
            client.send(1.5f);
            assertEquals(1.5f, client.recvFloat(), 0);
            client.send(2.25);
            assertEquals(2.25, client.recvDouble(), 0);
            client.disconnect();
        }
    }

    @Test(expected = IOException.class)
    public void connectThrowsWhereNothingListens() throws Exception {
        int port;
        // Binding a port and then closing it leaves a port with no listener, so connect is refused
        // with an IOException.
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        new Client(InetAddress.getLoopbackAddress().getHostAddress(), port).connect();
    }
}
