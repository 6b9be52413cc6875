/*
 * Holds the certificate entries parsed from a certificates document, in document order. The parser
 * adds to it through addCertificate, which drops null entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CertificateList {
    private static final String TAG = CertificateList.class.getName();
    final List<CertificateEntry> certificates = new ArrayList<>();

    // Adds the entry unless it is null
    static boolean addCertificate(CertificateList certificateList, CertificateEntry entry) {
        return entry != null && certificateList.certificates.add(entry);
    }

    public final List<CertificateEntry> getCertificates() {
        return certificates;
    }
}
