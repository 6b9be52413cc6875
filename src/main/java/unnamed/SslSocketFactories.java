package unnamed;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Prepares and caches a single {@link SSLSocketFactory} for the HTTP client, so that it can be shared
 * throughout the application.
 */
public final class SslSocketFactories 
{
    private static final String TAG = SslSocketFactories.class.getName();
    private static SSLSocketFactory socketFactory = null;

    
    private SslSocketFactories() {}
    
    /**
     * Returns the cached socket factory, creating it from the given key store source on first use.
     * @param ksSource The source of the key store.
     * @return The socket factory with strict host name verification.
     */
    public static SSLSocketFactory createSocketFactory(KeyStoreSource ksSource)
    {
        // The field is read once into a local, so a concurrent reset can't make this return null
        // after the check.
        SSLSocketFactory sf = socketFactory;
        
        if (sf == null)
        {
            try
            {
                // The field is set only after the key store has loaded and the verifier is set, so
                // a failed attempt leaves nothing cached.
                sf = new org.apache.http.conn.ssl.SSLSocketFactory(ksSource.loadKeyStore());
                sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                socketFactory = sf;
            }
            catch (Exception ex)
            {
                // Any failure, checked or not, is wrapped so that callers need no throws clause.
                throw new IllegalStateException("Could not create Examplesoft HTTP client.", ex);
            }
        }
        
        return sf;
    }
    
    /**
     * The next createSocketFactory call loads the key store again.
     */
    public static void resetSocketFactory()
    {
        if (socketFactory != null)
        {
            socketFactory = null;
        }
    }
}
