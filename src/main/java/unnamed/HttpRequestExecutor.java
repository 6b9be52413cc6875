/*
 * Runs one HTTP request with the Apache client and turns the reply into a ServerResponse. Settings
 * are plain fields, so the setters must be called before execute. When the TLS handshake fails and
 * strict mode is off, it refreshes certificates from the KeyStoreSource and retries once over an
 * https scheme built from them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.SSLException;

import lombok.SneakyThrows;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpRequestExecutor implements RequestExecutor {

    private Map<String, String> requestHeaders = new HashMap<String, String>();
    private RequestEntity body;
    private KeyStoreSource certificateProvider;
    private Map<String, String> defaultHeaders = new HashMap<String, String>();
    private String method;
    private CookieStore cookieStore;
    private boolean sslStrict;
    private String url;

    public HttpRequestExecutor(KeyStoreSource keyProvider) {
        certificateProvider = keyProvider;
    }

    /**
     * Calls refresh first so the socket factory is built from the latest certificates. The
     * replacement scheme has 443 as its default port.
     */
    private HttpResponse retryWithTrustedSsl(HttpClient httpClient, HttpUriRequest httpRequest) throws IOException {
        certificateProvider.refresh();

        // Replace the https scheme with one that uses the stored certificates
        httpClient.getConnectionManager().getSchemeRegistry().unregister("https");
        httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", SslSocketFactories.createSocketFactory(certificateProvider), 443));

        try {
            return httpClient.execute(httpRequest);
        } catch (IOException e) {
            throw new IOException("Couldn't execute server operation because the server cannot be trusted", e);
        }
    }

    @Override
    public final void setSslStrict() {
        this.sslStrict = true;
    }

    @Override
    public final void setBody(RequestEntity body) {
        this.body = body;
    }

    @Override
    public final void setMethod(String method) {
        this.method = method;
    }

    @Override
    public final void setDefaultHeaders(Map<String, String> defaultHeaders) {
        this.defaultHeaders = defaultHeaders;
    }

    @Override
    public final void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    @SneakyThrows
    public final ServerResponse execute() {
        HttpUriRequest request;
        // Only the exact string POST sends a body; any other method, null included, goes out as
        // GET.
        if ("POST".equals(method)) {
            HttpPost httpPost = new HttpPost(url);
            if (body != null) {
                try {
                    httpPost.setEntity(body.toHttpEntity());
                } catch (ClientException e) {
                    throw new IOException("Unable to serialize the entity", e);
                }
            } else {
                // A POST without a body is rejected before any connection is made.
                throw new IOException("Body must not be null when POSTing HTTP data.");
            }
            request = httpPost;
        } else {
            request = new HttpGet(url);
        }

        // Request headers are added before default headers. addHeader appends, so a name set in
        // both maps is sent twice.
        for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }

        BasicHttpParams params = new BasicHttpParams();
        int connectionTimeout = 30 * 1000;  // connection timeout: 30 seconds
        HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
        int socketTimeout = 30 * 1000;
        HttpConnectionParams.setSoTimeout(params, socketTimeout);

        // Each call builds a new client, so nothing carries over between executes except the given
        // cookie store.
        DefaultHttpClient httpClient = new DefaultHttpClient(params);
        httpClient.setCookieStore(cookieStore);

        HttpResponse httpResponse;

        try {
            httpResponse = httpClient.execute(request);
        } catch (SSLException e) {
            // Strict callers get an IOException at once, with no retry.
            if (sslStrict) {
                throw new IOException("Couldn't execute server operation because the host can not be trusted", e);
            }
            // Retry with a client that uses the stored certificates
            httpClient = new TrustingHttpClient(certificateProvider, params);
            httpClient.setCookieStore(cookieStore);
            // The same request object is sent again through the new client.
            httpResponse = retryWithTrustedSsl(httpClient, request);
        }

        ServerResponse response = new ServerResponse();
        response.setUrl(url);
        if (httpResponse.getEntity() != null) {
            InputStream in = httpResponse.getEntity().getContent();
            // The \A delimiter matches only at the start of input, so next returns the whole
            // stream as one token. An entity with no content yields an empty body.
            Scanner scanner = new Scanner(in).useDelimiter("\\A");
            response.setBody(scanner.hasNext() ? scanner.next() : "");
        }
        httpResponse.getStatusLine().getStatusCode();
        // Every response header is copied as a name and value pair.
        for (Header header : httpResponse.getAllHeaders()) {
            response.addHeader(header.getName(), header.getValue());
        }
        return response;
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final void setRequestHeaders(Map<String, String> requestHeaders) { this.requestHeaders = requestHeaders; }
}
