// Stand-in for ksoap2-android's SoapSerializationEnvelope: writes a SOAP 1.1 request and reads the answer
// (its first result value, or the fault).
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public boolean dotNet;
    public Element[] headerOut;
    public Object bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn;
    }

    /**
     * Writes no xsi:type attributes and declares only the envelope prefix. ksoap2 types each value
     * unless implicitTypes is set, and declares its i, d and c prefixes as well.
     */
    public void write(XmlSerializer xw) throws IOException {
        xw.setPrefix("v", ENV);
        xw.startTag(ENV, "Envelope");
        if (headerOut != null) {
            xw.startTag(ENV, "Header");
            for (Element element : headerOut) {
                element.write(xw);
            }
            xw.endTag(ENV, "Header");
        }
        xw.startTag(ENV, "Body");
        SoapObject request = (SoapObject) bodyOut;
        if (dotNet) {
            xw.setPrefix("", request.namespace);
        }
        xw.startTag(request.namespace, request.name);
        for (PropertyInfo property : request.properties) {
            String namespace = dotNet ? request.namespace : "";
            xw.startTag(namespace, property.name);
            if (property.value != null) {
                xw.text(property.value.toString());
            }
            xw.endTag(namespace, property.name);
        }
        xw.endTag(request.namespace, request.name);
        xw.endTag(ENV, "Body");
        xw.endTag(ENV, "Envelope");
    }

    /**
     * Keeps only the first child of the response element, always as a SoapPrimitive of its text,
     * where ksoap2 builds a full SoapObject. A result whose first child holds further elements
     * makes nextText throw here.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName())) {
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        bodyIn = null;
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            SoapFault fault = new SoapFault();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("faultcode".equals(name)) {
                    fault.faultcode = parser.nextText();
                } else if ("faultstring".equals(name)) {
                    fault.faultstring = parser.nextText();
                } else if ("faultactor".equals(name)) {
                    fault.faultactor = parser.nextText();
                } else {
                    skip(parser);
                }
            }
            bodyIn = fault;
        } else if (parser.nextTag() == XmlPullParser.START_TAG) {
            String namespace = parser.getNamespace();
            String name = parser.getName();
            bodyIn = new SoapPrimitive(namespace, name, parser.nextText());
        }
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
