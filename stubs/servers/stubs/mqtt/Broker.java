/*
 * The MQTT broker of the app's push (lk.mqtt.MqttConfig): not a stand-in but the real broker Moquette
 * (io.moquette:moquette-broker, Maven Central), embedded and started by the tests and by the start
 * command at the address of the app's setting BaseUrl.getMqttUrl() (res/values/server.xml). Anonymous
 * clients, no persistence, no telemetry. publish() sends a message to a topic the way the app's server
 * does: from a second MQTT client.
 */
package stubs.mqtt;

import io.moquette.broker.Server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import stubs.server.RestServer;

public class Broker {

    private final Server server = new Server();
    private final String uri;
    private MqttClient publisher;

    private Broker(String uri) {
        this.uri = uri;
    }

    /** Starts a broker listening on the host and port of a paho URI such as tcp://127.0.0.1:11883. */
    public static Broker start(String mqttUrl) throws IOException {
        URI address = URI.create(mqttUrl);
        Properties config = new Properties();
        config.setProperty("host", address.getHost());
        config.setProperty("port", String.valueOf(address.getPort()));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("netty.epoll", "false");
        config.setProperty("use_metrics", "false");
        config.setProperty("use_bugsnag", "false");
        RestServer.waitForPort(InetAddress.getByName(address.getHost()), address.getPort());
        Broker broker = new Broker(mqttUrl);
        broker.server.startServer(config);
        return broker;
    }

    /** Publishes a payload to a topic (QoS 1) from the server's own client. */
    public synchronized void publish(String topic, String payload) throws MqttException {
        if (publisher == null) {
            publisher = new MqttClient(uri, "server-" + System.nanoTime(), new MemoryPersistence());
            publisher.connect();
        }
        publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    public synchronized void stop() {
        try {
            if (publisher != null && publisher.isConnected()) {
                publisher.disconnect();
                publisher.close();
            }
        } catch (MqttException ignored) {
            // the broker goes away anyway
        }
        server.stopServer();
    }
}
