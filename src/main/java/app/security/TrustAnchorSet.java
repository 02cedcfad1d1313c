package app.security;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import runtime.Preconditions;

public final class TrustAnchorSet implements DatabaseHelper {

    public final LinkedHashMap issuerMap;

    public TrustAnchorSet(X509Certificate... caCerts) {
        Preconditions.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        int length = caCerts.length;
        for (int i = 0; i < length; ++i) {
            X509Certificate cert = caCerts[i];
            X500Principal principal = cert.getSubjectX500Principal();
            Preconditions.checkNotNullExpressionValue(principal, "caCert.subjectX500Principal");
            Object set = map.get(principal);
            if (set == null) {
                set = new LinkedHashSet();
                map.put(principal, set);
            }
            ((Set) set).add(cert);
        }
        this.issuerMap = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal principal = cert.getIssuerX500Principal();
        Set certs = (Set) issuerMap.get(principal);
        if (certs == null) return null;
        Iterator iterator = certs.iterator();
        Object result = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            X509Certificate caCert = (X509Certificate) candidate;
            try {
                cert.verify(caCert.getPublicKey());
                result = candidate;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
            if (result != null) break;
        }
        return (X509Certificate) result;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this
                || (obj instanceof TrustAnchorSet
                && Preconditions.areEqual(((TrustAnchorSet) obj).issuerMap, this.issuerMap));
    }

    @Override
    public final int hashCode() {
        return issuerMap.hashCode();
    }
}
