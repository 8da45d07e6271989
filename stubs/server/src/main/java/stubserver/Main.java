package stubserver;

import java.nio.file.Path;

/**
 * Stand-in for the app's server (GraphQL API, Auth0, Places, Time Zone, Instagram, LinkedIn):
 * starts it from the command line. Usage: {@code stubserver.Main <data.json> [port]}.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: stubserver.Main <data.json> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : StubServer.DEFAULT_PORT;
        StubServer server = StubServer.start(Path.of(args[0]), port);
        System.out.println("stub server listening on http://127.0.0.1:" + server.port() + " (data " + args[0] + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
