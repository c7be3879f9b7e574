/*
 * Runs an upper-casing echo server and a client in one process. The server binds a free port and
 * answers every string frame with its upper-case form. The client sends each command-line argument
 * and prints the reply. The server must be started before getPort is read, and the client
 * disconnects before the server stops.
 */
import java.io.IOException;
import java.net.Socket;

import org.bridatix.net.Client;
import org.bridatix.net.Server;
import org.bridatix.net.interfaces.ServerListener;

/**
 * @brief Echo example: a server that answers each string in upper case, and a client that sends
 * each argument to it. Run with `java -cp target/classes examples/Echo.java WORD...`.
 */
public class Echo {
    public static void main(String[] args) throws Exception {
        Server server = new Server(0);
        server.setServerListener(new ServerListener() {
            @Override
            public void onClientConnected(Socket socket) {
                System.out.println("connected: " + socket.getRemoteSocketAddress());
            }

            @Override
            public void onClientDisconnected(long clientId) {
                System.out.println("client " + clientId + " disconnected");
            }
        });
        // Each accepted connection gets this loop on its own thread. It runs until recvStr throws
        // because the client closed the socket.
        server.setClientListener(client -> {
            System.out.println("client " + client.getId() + " served");
            try {
                while (true) {
                    client.send(client.recvStr().toUpperCase());
                }
            } catch (IOException e) {
                // the client disconnected
            }
        });
        server.start();

        Client client = new Client("localhost", server.getPort());
        client.connect();
        for (String word : args) {
            client.send(word);
            System.out.println(word + " -> " + client.recvStr());
        }
        client.disconnect();
        server.stop();
    }
}
