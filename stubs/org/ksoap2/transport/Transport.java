// Stand-in for ksoap2-android's Transport: the base of the SOAP transports.
package org.ksoap2.transport;

public abstract class Transport {
    public boolean debug;
    public String url;

    public Transport(String url) {
        this.url = url;
    }
}
