package org.bridatix.net.interfaces;

import org.bridatix.net.Client;

/**
 * @interface ClientListener
 * @brief Interface for handling incoming client connections.
 * This is a functional interface, meant to be implemented by a lambda expression or method reference.
 */
@FunctionalInterface
public interface ClientListener {
    /**
     * @brief Callback method invoked for a client request.
     * @param client The {@link Client} object representing the connection.
     */
    void onRequest(Client client);
}
