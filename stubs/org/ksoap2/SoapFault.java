// Stand-in for ksoap2-android's SoapFault: the SOAP fault an answer carries, thrown by getResponse().
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        // detail always prints as null: unlike ksoap2's SoapFault, this stub has no detail field,
        // and parse never reads one.
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "' faultactor: '" + faultactor + "' detail: null";
    }
}
