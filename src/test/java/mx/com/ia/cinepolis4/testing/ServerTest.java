package mx.com.ia.cinepolis4.testing;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.device.AndroidKeyStoreProvider;
import standin.server.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server, through the backend.url setting,
 * on a device with its key store.
 */
public abstract class ServerTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = StandInServer.start();
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("backend.url");
    }
}
