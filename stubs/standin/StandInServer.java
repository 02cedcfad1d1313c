// Stands in for the maker's servers: one loopback HTTP proxy for files.example and the licence hosts.
package standin;

import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The JVM's HTTP proxy (http.proxyHost/http.proxyPort point here), so the app's example host names
 * reach it unchanged. Requests are answered by host: files.example serves the files put here (the
 * setup zip from the SQL in stubs/standin/data, and what putFile adds), service.example and
 * SMSVoucher.example the licence service stand-in; other hosts the handler registered for them,
 * or 404.
 */
public final class StandInServer {

    public static final String SETUP_PATH = "/EpsTopikListening2024/SetupDbs.zip";
    /** The password the app gives to the setup zip. */
    public static final String SETUP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER";
    public static final String DATA_DIR = "stubs/standin/data";

    private static final Map<String, HttpHandler> hosts = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static volatile int failStatus;

    /**
     * Starts the server once per JVM (waiting while another JVM holds the port) and routes it to
     * this class's handlers; builds the setup zip on the first call.
     */
    public static synchronized void start() throws IOException {
        hosts.put("files.example", StandInServer::serveFile);
        register("service.example", new LicenceService());
        register("SMSVoucher.example", new LicenceService());
        if (!files.containsKey(SETUP_PATH)) {
            files.put(SETUP_PATH, buildSetupZip());
            AudioZips.register();
        }
        Properties properties = System.getProperties();
        // The test runner may load this class more than once; the one server calls the latest.
        properties.put("standin.dispatch", (HttpHandler) StandInServer::dispatch);
        if (properties.get("standin.server") != null) {
            return;
        }
        int port = Integer.parseInt(System.getProperty("http.proxyPort", "18080"));
        HttpServer server = null;
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        server.createContext("/", exchange -> ((HttpHandler) System.getProperties().get("standin.dispatch")).handle(exchange));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        properties.put("standin.server", server);
    }

    /** Answers requests for host (e.g. service.example) with handler. */
    public static void register(String host, HttpHandler handler) {
        hosts.put(host.toLowerCase(Locale.ROOT), handler);
    }

    /** Serves data at path on files.example. */
    public static void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    /** From now on files.example answers every request with status (0: serve files again). */
    public static void failWith(int status) {
        failStatus = status;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = String.valueOf(exchange.getRequestURI().getHost());
        }
        host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        HttpHandler handler = hosts.get(host);
        if (handler == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        handler.handle(exchange);
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        byte[] data = files.get(exchange.getRequestURI().getPath());
        if (failStatus != 0) {
            send(exchange, failStatus, new byte[0]);
        } else if (data == null) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, data);
        }
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Builds EPSTOPIK_Listening_Uni.db and EPSTOPIK_Listening_Zaw.db (data/main/*.sql) into
     * mainDir and User.db (data/user/*.sql) into userDir, replacing older files.
     */
    public static void buildDatabases(File mainDir, File userDir) throws IOException {
        mainDir.mkdirs();
        userDir.mkdirs();
        runSql(new File(mainDir, "EPSTOPIK_Listening_Uni.db"), "main");
        runSql(new File(mainDir, "EPSTOPIK_Listening_Zaw.db"), "main");
        runSql(new File(userDir, "User.db"), "user");
    }

    private static void runSql(File dbFile, String folder) throws IOException {
        dbFile.delete();
        File[] sqlFiles = new File(DATA_DIR, folder).listFiles((dir, name) -> name.endsWith(".sql"));
        if (sqlFiles == null) {
            throw new IOException("no SQL data in " + new File(DATA_DIR, folder).getAbsolutePath());
        }
        Arrays.sort(sqlFiles);
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        try {
            for (File sqlFile : sqlFiles) {
                StringBuilder statement = new StringBuilder();
                for (String line : new String(Files.readAllBytes(sqlFile.toPath()), StandardCharsets.UTF_8).split("\n")) {
                    if (line.trim().startsWith("--")) {
                        continue;
                    }
                    statement.append(line).append('\n');
                    if (line.trim().endsWith(";")) {
                        database.execSQL(statement.toString());
                        statement.setLength(0);
                    }
                }
            }
        } finally {
            database.close();
        }
    }

    private static byte[] buildSetupZip() throws IOException {
        File dir = Files.createTempDirectory("standin-setup").toFile();
        buildDatabases(dir, dir);
        List<File> dbFiles = new ArrayList<>();
        for (String name : new String[]{"EPSTOPIK_Listening_Uni.db", "EPSTOPIK_Listening_Zaw.db", "User.db"}) {
            dbFiles.add(new File(dir, name));
        }
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        File zip = new File(dir, "SetupDbs.zip");
        try (ZipFile zipFile = new ZipFile(zip, SETUP_PASSWORD.toCharArray())) {
            zipFile.addFiles(dbFiles, parameters);
        }
        return Files.readAllBytes(zip.toPath());
    }
}
