/*
 * Tests that the server passes each connection to both listeners with its own ID, and that it
 * refuses to start with no listener set. Each connection's client listener answers one string with
 * that string plus the connection's ID and then returns. Returning closes the socket and triggers
 * the disconnect callback.
 */
package org.bridatix.net;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bridatix.exceptions.ListenerNotDefinedException;
import org.bridatix.net.interfaces.ServerListener;
import org.junit.Test;

public class ServerTest {

    @Test(timeout = 10000)
    public void handsEachClientToListenersWithItsOwnId() throws Exception {
        BlockingQueue<Socket> connected = new LinkedBlockingQueue<>();
        BlockingQueue<Long> disconnected = new LinkedBlockingQueue<>();
        Server server = new Server(0, InetAddress.getLoopbackAddress());
        server.setServerListener(new ServerListener() {
            @Override
            public void onClientConnected(Socket socket) {
                connected.add(socket);
            }

            @Override
            public void onClientDisconnected(long clientId) {
                disconnected.add(clientId);
            }
        });
        server.setClientListener(client -> {
            try {
                client.send(client.recvStr() + client.getId());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.start();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        Client first = new Client(host, server.getPort());
        Client second = new Client(host, server.getPort());
        first.connect();
        second.connect();
        first.send("id ");
        second.send("id ");
        // The replies are compared as sets, so the test holds whichever connection the server
        // accepted first and numbered 0.
        assertEquals(Set.of("id 0", "id 1"), Set.of(first.recvStr(), second.recvStr()));
        // poll waits up to five seconds for each handler to finish, since disconnects are reported
        // on the handler threads after their replies are sent.
        assertEquals(Set.of(0L, 1L), Set.of(disconnected.poll(5, TimeUnit.SECONDS),
                disconnected.poll(5, TimeUnit.SECONDS)));
        // By now both handlers have reported disconnecting, and each called onClientConnected
        // before that, so both sockets are queued.
        assertEquals(2, connected.size());
        first.disconnect();
        second.disconnect();
        server.stop();
    }

    @Test(expected = ListenerNotDefinedException.class)
    public void refusesToStartWithoutListener() throws Exception {
        new Server(0).start();
    }
}
