package unnamed;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * An object that can produce a key store on an on-demand basis.
 */
public interface KeyStoreSource 
{
    /**
     * Loads and returns the key store.
     * @return The key store.
     */
    KeyStore loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    /**
     * Refreshes the source.
     */
    void refresh() throws IOException;
}
