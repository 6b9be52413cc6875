/*
 * Keeps a device-local keystore of trusted CA certificates and syncs it with a list fetched from
 * the server. loadKeyStore creates the store once and caches it, seeding it from CertificateSource
 * when storage has nothing yet. refresh fetches and decrypts the list, parses it with
 * CertificatesXmlParser, downloads new or changed certificates and deletes stale ones. Every write
 * serializes the whole store into SecureStorage under one key and then resets the SSL socket
 * factories. The store-touching methods synchronize on the instance and share the cached keystore.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateManager implements KeyStoreSource {
    private SecureStorage storage;
    private KeyStore keyStore;
    private Attributes config;
    /**
     * Used both to write the serialized keystore into storage and to read it back, so the two must
     * match or existing stored bytes can no longer be loaded.
     */
    private static char[] keystorePassword = "!<.tbwI'avBS&<?2".toCharArray();

    public CertificateManager(AppComponent factory) {
        this.config = factory.getAttributes();
        this.storage = factory.getSecureStorage();
    }

    /**
     * Digests the certificate's encoded bytes with SHA-1 and turns them into text with
     * DeviceUtils.toHexString. refresh compares this case-insensitively with the sha1 value from
     * the server list.
     */
    private static String computeHash(Certificate certificate) throws NoSuchAlgorithmException, CertificateEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA1");
        byte[] certdata = certificate.getEncoded();
        byte[] digest = md.digest(certdata);
        return DeviceUtils.toHexString(digest);
    }

    /**
     * Adds or replaces the entry under alias in the cached keystore. It then writes the whole
     * store to storage under the key loadKeyStore reads, so each call persists every entry, not
     * just this one.
     */
    private void storeCertificate(String alias, Certificate certificate) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        synchronized (this) {
            KeyStore ks = loadKeyStore();
            ks.setCertificateEntry(alias, certificate);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ks.store(byteArrayOutputStream, keystorePassword);

            storage.putBytes("certificate_keystore", byteArrayOutputStream.toByteArray());
        }
        // The certificates have changed, so reset the socket factory
        SslSocketFactories.resetSocketFactory();
    }

    /**
     * Derives the plain-HTTP address of the certificate list from the tertiary config URI. A port
     * whose value modulo 1000 is 443 is moved the same distance from 80, so 443 becomes 80 and
     * 8443 becomes 8080. A URI with no port gives -1, which fails the test and keeps the raw
     * authority as it is. A malformed URI yields null.
     */
    private String buildCertificateUrl() {
        try {
            URI result = new URI(config.getTertiaryValue());
            if (result.getPort() % 1000 == 443) {
                return "http://" + result.getHost() + ":" + ((80 + result.getPort()) - 443) + "/lcp/rest/sslCACertificate";
            }
            return "http://" + result.getRawAuthority() + "/lcp/rest/sslCACertificate";
        } catch (URISyntaxException e) {
            return null;

        }
    }

    /**
     * Collects only trusted-certificate aliases. Key entries are left out, so refresh never
     * deletes them.
     */
    private List<String> listAliases() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        synchronized (this) {
            List<String> certificates = new ArrayList<>();
            KeyStore ks = loadKeyStore();
            for (Enumeration<String> e = ks.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                if (ks.isCertificateEntry(alias)) {
                    certificates.add(alias);
                }
            }
            return certificates;
        }
    }

    @Override
    public final KeyStore loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The first call creates the keystore and caches it in the field, so later calls and the
        // other methods share one instance.
        synchronized (this) {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A present key with null bytes gives an empty store that is not seeded.
                if (storage.contains("certificate_keystore")) {
                    byte[] data = storage.getBytes("certificate_keystore");
                    if (data != null) {
                        keyStore.load(new ByteArrayInputStream(data), keystorePassword);
                    } else {
                        keyStore.load(null, null);
                    }
                } else {
                    // With nothing stored yet, the store starts empty and is seeded. keyStore is
                    // already assigned here, so the loadKeyStore call inside storeCertificate
                    // returns this same instance instead of recursing, and the reentrant monitor
                    // lets this thread in again.
                    keyStore.load(null, null);
                    // Initialize the store with the bundled certificates
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    Map<String, byte[]> certificateSource = CertificateSource.getCertificates();
                    for (String key : certificateSource.keySet()) {
                        // Each bundled certificate goes through storeCertificate, so the storage
                        // blob is rewritten once per entry and ends up holding all of them.
                        storeCertificate(key, certificateFactory.generateCertificate(new ByteArrayInputStream(certificateSource.get(key))));
                    }
                }
            }
            return keyStore;
        }
    }

    @Override
    public final void refresh() throws IOException {
        InputStream inputStream = null;
        try {
            try {
                KeyStore ks = loadKeyStore();
                List<String> storedEntries = listAliases();
                String url = buildCertificateUrl();
                RequestExecutor executor = new HttpRequestExecutor(this);
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "text/plain");
                executor.setDefaultHeaders(headers);
                executor.setMethod("GET");
                executor.setUrl(url);
                // In strict mode an SSL failure throws at once, instead of falling back to
                // retryWithTrustedSsl, which would call this method again.
                executor.setSslStrict();
                ServerResponse response = executor.execute();
                String content = response.getBody();
                Crypter cipher = LicenseCrypto.getSecondaryCipher();
                LicenseKeyProvider keyProvider = new LicenseKeyProvider();
                // The body is decrypted with the secondary cipher and the license key provider
                // before it is parsed as certificates XML.
                byte[] decryptedContent = cipher.decryptBytes(content, keyProvider);
                inputStream = new ByteArrayInputStream(decryptedContent);
                CertificateList entries = (CertificateList) XmlUtils.parseStream(inputStream, new CertificatesXmlParser());
                inputStream.close();
                for (CertificateEntry entry : entries.getCertificates()) {
                    String alias = entry.getName();
                    // Example: a listed alias root that is not stored is downloaded; if it is
                    // stored, the comparison of digests decides.
                    boolean needsDownload = !storedEntries.contains(alias);
                    if (!needsDownload) {
                        String storedDigest = computeHash(ks.getCertificate(alias));
                        // A hash different from the list's means an update
                        needsDownload = !storedDigest.equalsIgnoreCase(entry.getSha1());
                    }
                    // Removing every listed alias leaves only the aliases missing from the list,
                    // and the loop below deletes those.
                    storedEntries.remove(alias);
                    if (needsDownload) {
                        RequestExecutor request = new HttpRequestExecutor(this);
                        request.setMethod("GET");
                        request.setUrl(entry.getUrl());
                        request.setSslStrict();
                        ServerResponse certificateResponse = request.execute();
                        // The body string goes back to bytes in the platform default charset and
                        // is parsed as a single X.509 certificate.
                        inputStream = new ByteArrayInputStream(certificateResponse.getBody().getBytes());
                        Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
                        String certificateDigest = computeHash(certificate);
                        if (certificateDigest.equalsIgnoreCase(entry.getSha1())) {
                            storeCertificate(alias, certificate);
                        }
                        // A certificate whose hash does not match is not stored
                        inputStream.close();
                    }
                }
                // Deletions change only the cached keystore; the block below writes them to
                // storage.
                for (String storedEntry : storedEntries) {
                    ks.deleteEntry(storedEntry);
                }
                if (!storedEntries.isEmpty()) {
                    // The removals are stored as well, and the socket factory reset, as in storeCertificate
                    synchronized (this) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        ks.store(byteArrayOutputStream, keystorePassword);
                        storage.putBytes("certificate_keystore", byteArrayOutputStream.toByteArray());
                    }
                    SslSocketFactories.resetSocketFactory();
                }
            } catch (CryptoException e) {
                throw new IOException("Error when decoding data from the server", e);
            } catch (CertificateException e) {
                throw new IOException("Error when working with certificates", e);
            } catch (NoSuchAlgorithmException e) {
                throw new IOException("Error when working with certificates", e);
            } catch (KeyStoreException e) {
                throw new IOException("Error when working with certificates", e);
            } catch (IOException e) {
                throw new IOException("Could not read data from server", e);
            } catch (XmlParseException e) {
                throw new IOException("Could not read the certificate list", e);
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new IOException("Could not close response input stream", e);
                }
            }
            throw th;
        }
        // On success the stream is the last one opened and may already be closed; closing a
        // ByteArrayInputStream again has no effect.
        try {
            inputStream.close();
        } catch (IOException e) {
            throw new IOException("Could not close response input stream", e);
        }
    }
}
