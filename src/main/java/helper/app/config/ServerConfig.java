package helper.app.config;

// Where the app's pages and lists come from: a setting that points at this machine
// (the content server stand-in, stubs/server), localhost:8080 unless set otherwise.
public class ServerConfig {
    private static String host = System.getProperty("content.host", "localhost:8080");

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        ServerConfig.host = host;
    }
}
