// Stands in for every outside server the app talks to (main host, seller host, partner host, weather API,
// pesticide LAN host, SOAP webservice, card-BIN lookup, map search, web pages, apk download). It runs in-process on
// 127.0.0.1 and the app reaches it only through the JVM proxy settings, so no request leaves this machine.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Two MockWebServers: one is the HTTP proxy (requests arrive with the absolute URL), the other the HTTPS proxy
 * (it answers CONNECT, then speaks TLS with a certificate for the https hosts, signed by a test CA that the
 * trust-store setting makes the JVM trust). Both hand each request to the route of its host and path.
 * An area of endpoints is a class with {@code static void install(StandIn s)} calling {@link #on} once per endpoint,
 * its state in {@link State} (a field, or {@code state.table(name)} records); {@link #start} installs each area.
 */
public final class StandIn {

    public static final String MAIN = "www.main-site.example";
    public static final String SELLER = "shop-backend.example";
    public static final String PARTNER = "base.partner.example";
    public static final String WEATHER = "www.tianqiapi.com";
    public static final String PESTICIDE = "192.168.0.165";
    public static final String SOAP = "qsst.gdagri.gov.cn";
    public static final String CARD_BIN = "ccdcapi.alipay.com";
    public static final String PORTAL = "www.agri-portal.example";
    public static final String MAP_SEARCH = "restsdk.amap.com";
    /** The hosts the app reaches over https: the stand-in's certificate names them. */
    static final String[] HTTPS_HOSTS = {WEATHER, CARD_BIN, MAP_SEARCH, SOAP};

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static HandshakeCertificates tls;

    public final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    /** Starts a fresh stand-in (empty state) on free ports and points the JVM's proxy settings at it. */
    public static StandIn start() throws IOException {
        StandIn s = new StandIn();
        MainAccount.install(s);
        MainHome.install(s);
        SellerShop.install(s);
        Weather.install(s);
        Pages.install(s);
        SellerPhrases.install(s);
        SellerTrade.install(s);
        SellerGoods.install(s);
        SellerBuyers.install(s);
        MainGoods.install(s);
        Traceability.install(s);
        Supplies.install(s);
        DataReport.install(s);
        Pesticide.install(s);
        Webservice.install(s);
        CardBin.install(s);
        MapSearch.install(s);
        FarmerFiles.install(s);
        WorkLog.install(s);
        Quiz.install(s);
        HomeInfo.install(s);
        Wallet.install(s);
        AccountSettings.install(s);
        Oss.install(s);
        s.listen();
        return s;
    }

    /** Routes a request: host, method (null = any) and path ("{name}" matches one segment; "?k=v" must be in the query). */
    public void on(String host, String method, String path, Route.Handler handler) {
        routes.add(new Route(host, method, path, handler));
    }

    /** Every request the stand-in got, oldest first. */
    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests to a path (as the route names it, e.g. "/ynsApp/login"), oldest first. */
    public List<Call> received(String path) {
        List<Call> out = new ArrayList<>();
        for (Call c : received()) {
            if (c.path.equals(path)) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Makes the JVM trust the test CA and sends all proxied traffic to a closed local port until a stand-in
     * starts. Call it before the app's first request in this JVM (a test base class's @BeforeClass).
     */
    public static void prepareJvm() throws IOException {
        tls();
        if (System.getProperty("http.proxyHost") == null) {
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", "1");
            }
        }
    }

    /** The latest request to a path, or null. */
    public Call last(String path) {
        List<Call> calls = received(path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** Forgets the requests received so far (e.g. those a test made to set up). */
    public void forgetReceived() {
        received.clear();
    }

    /** Stops both servers. The proxy settings stay on the closed ports, so a late request fails here, not outside. */
    public void stop() throws IOException {
        http.shutdown();
        https.shutdown();
    }

    private void listen() throws IOException {
        QUIET.setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request, "http");
            }
        });
        https.useHttps(tls().sslSocketFactory(), true);
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return serve(request, "https");
            }

            @Override
            public MockResponse peek() {
                // every connection opens with CONNECT, then turns to TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http.start(local, 0);
        https.start(local, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
    }

    private MockResponse serve(RecordedRequest request, String scheme) {
        Call call = new Call(request, scheme);
        received.add(call);
        MockResponse response = null;
        try {
            synchronized (state) {
                for (Route r : routes) {
                    if (r.matches(call)) {
                        response = r.handler.handle(call);
                        break;
                    }
                }
            }
            if (response == null) {
                System.err.println("stand-in: no route for " + call);
                response = Call.status(404, Call.error(404, "no such resource: " + call.path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Call.status(500, Call.error(500, String.valueOf(e)));
        }
        call.status = Integer.parseInt(response.getStatus().split(" ")[1]);
        return response;
    }

    /**
     * The test CA and the stand-in's certificate, made once per JVM: the JVM keeps its default SSL context once
     * made, so the CA must not change. javax.net.ssl.trustStore names a PKCS12 store holding the CA. The JDK's
     * TrustManagerFactory (init with a null KeyStore, as OkHttp does) reads it, and under Robolectric Conscrypt's
     * factory takes its default trust from the JDK's, so both trust the CA.
     */
    static synchronized HandshakeCertificates tls() throws IOException {
        if (tls == null) {
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in test CA").build();
            HeldCertificate.Builder server = new HeldCertificate.Builder().signedBy(ca).commonName("stand-in");
            for (String host : HTTPS_HOSTS) {
                server.addSubjectAlternativeName(host);
            }
            tls = new HandshakeCertificates.Builder().heldCertificate(server.build(), ca.certificate()).build();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry("stand-in-ca", ca.certificate());
                File file = File.createTempFile("stand-in-ca", ".p12");
                file.deleteOnExit();
                try (OutputStream out = new FileOutputStream(file)) {
                    store.store(out, "stand-in".toCharArray());
                }
                System.setProperty("javax.net.ssl.trustStore", file.getPath());
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }
}
