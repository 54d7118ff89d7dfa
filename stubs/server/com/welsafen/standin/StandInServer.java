package com.welsafen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's cloud file service (https://&lt;domain&gt;.welsafen.com and the two
 * domain lookup hosts): a small HTTPS server on 127.0.0.1:443 that keeps real state in memory
 * (Store), seeded from stubs/server/data. The JVM reaches it by settings only: a hosts file
 * stubs/hostsN (-Djdk.net.hosts.file) and the truststore stubs/server-truststore.jks; the second
 * test JVM serves on 127.0.0.2 (-Dstandin.host) with stubs/hosts2.
 * Run: java -cp target/classes com.welsafen.standin.StandInServer; tests call start().
 */
public final class StandInServer {

    /** The endpoint areas; a part adds its own Area class here. */
    static final List<Area> AREAS = List.of(
            new LoginArea(),
            new AccountArea(),
            new FsiArea(),
            new ContentArea(),
            new SyncArea(),
            new ViewerOnlyArea(),
            new CommentsArea(),
            new UploadLinksArea(),
            new VersionsArea(),
            new PreviewArea(),
            new UploadArea(),
            new BrowseArea(),
            new LlmArea(),
            new WorkflowArea(),
            new AdminArea(),
            new ProjectsArea(),
            new ActionsArea(),
            new IntegrationsArea(),
            new GeocodingArea(),
            new EsignArea(),
            new NamespaceArea(),
            new MetadataArea()
    );

    public static final String HOST = System.getProperty("standin.host", "127.0.0.1");
    public static final int PORT = 443;
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String SHARED_SERVER = "standin.httpsServer";

    private static StandInServer running;

    private final Path stubs;
    private final Router router = new Router();
    private volatile Store store;

    private StandInServer(Path stubs) throws IOException {
        this.stubs = stubs;
        for (Area area : AREAS) area.routes(router);
        reset();
    }

    /** Starts the server once per JVM and returns it; later calls return the same one. */
    public static synchronized StandInServer start() {
        if (running != null) return running;
        try {
            StandInServer server = new StandInServer(stubsDir());
            server.listen();
            running = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("Stand-in server did not start", e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in server on https://" + HOST + ":" + PORT + " (data " + running.stubs.resolve("server/data") + ")");
    }

    public Store store() {
        return store;
    }

    /** Drops all state and reads the seed data again. */
    public void reset() throws IOException {
        store = Store.seed(stubs.resolve("server/data"));
    }

    /** For tests only: the domain's trial ran out, which disables its workgroup. */
    public void expireTrial(String domain) {
        Store.Domain d = store.domain(domain);
        d.paid = false;
        d.trialEnds = System.currentTimeMillis() - Store.DAY;
        d.enabled = false;
    }

    /** For tests only: the user has bookmarked the folder. */
    public void bookmark(String domain, String username, String path) {
        BrowseArea.bookmarks(store.domain(domain), username).put(path, System.currentTimeMillis());
    }

    /** For tests only: the domain's workgroup is disabled with this message. */
    public void disableWorkgroup(String domain, String message) {
        Store.Domain d = store.domain(domain);
        d.enabled = false;
        d.disabledMessage = message;
    }

    /** stubs/ under the working directory, else next to target/classes, or -Dstandin.stubs. */
    private static Path stubsDir() {
        String configured = System.getProperty("standin.stubs");
        if (configured != null) return Path.of(configured);
        Path here = Path.of("stubs");
        if (Files.isDirectory(here.resolve("server/data"))) return here;
        try {
            Path classes = Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.getParent().getParent().resolve("stubs");
        } catch (Exception e) {
            return here;
        }
    }

    /**
     * Binds the port once per JVM. The bound server is kept in the system properties, so that a
     * copy of this class in another class loader (a Robolectric sandbox) takes it over instead of
     * binding again; the newest copy then answers, with its own fresh state.
     */
    private void listen() throws Exception {
        synchronized (System.getProperties()) {
            Object shared = System.getProperties().get(SHARED_SERVER);
            HttpsServer server;
            if (shared instanceof HttpsServer) {
                server = (HttpsServer) shared;
                server.removeContext("/");
            } else {
                server = bind();
                System.getProperties().put(SHARED_SERVER, server);
            }
            server.createContext("/", this::serve);
        }
    }

    private HttpsServer bind() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(stubs.resolve("server-keystore.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private void serve(HttpExchange exchange) {
        Call call = new Call(exchange, store);
        try {
            if (!router.dispatch(call)) {
                System.err.println("Stand-in server: no endpoint for " + call.method + " " + call.host + call.path);
                throw new Fail(404, "No endpoint: " + call.method + " " + call.path);
            }
        } catch (Fail fail) {
            answer(call, fail.status, fail.body);
        } catch (Exception e) {
            e.printStackTrace();
            answer(call, 500, Json.obj("errorMessage", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void answer(Call call, int status, Object body) {
        if (call.answered) return;
        try {
            if (body instanceof String) call.text(status, (String) body);
            else call.json(status, body);
        } catch (IOException ignored) {
            // the client went away
        }
    }
}
