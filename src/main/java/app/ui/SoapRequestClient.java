/*
 * Sends one MyGetData2 SOAP call and returns its reply as text. invokeGetData sets the shared
 * request and SOAP_ACTION fields, encrypting the first value with CryptoUtil. prepareSoapCall then
 * reads NAMESPACE, URL and request to build the envelope and transport fields that the call uses,
 * so it must run after request is set.
 */
package app.ui;

import android.R;

import app.quiz.CryptoUtil;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public final class SoapRequestClient {
    public Object URL;
    public Object envelope;
    public Object NAMESPACE;
    public Object SOAP_ACTION;
    public Object transport;
    public Object request;
    public Object expiresInSecs;

    public SoapRequestClient(int variant) {
        // Only variants other than 2, 3 and 6 set these fields; for those three, every field stays
        // null.
        if (variant != 2 && variant != 3 && variant != 6) {
            URL = "";
            NAMESPACE = "";
            SOAP_ACTION = "http://service.example/ProcessData2";
            request = null;
            expiresInSecs = null;
        }
    }

    public final void prepareSoapCall() {

        try {
            // create a header element -> UserCredentials
            Element header = new Element().createElement((String) NAMESPACE, "UserCredentials");
            Node el = null;
            el = new Element().createElement((String) NAMESPACE, "userName");
            el.addChild(Node.TEXT, "");
            header.addChild(Node.ELEMENT, el);
            el = new Element().createElement((String) NAMESPACE, "password");
            el.addChild(Node.TEXT, "");
            header.addChild(Node.ELEMENT, el);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope = soapEnvelope;
            soapEnvelope.dotNet = true;
            soapEnvelope.headerOut = new Element[]{header};
            // The envelope takes whatever request holds at this moment, so request must be
            // assigned first.
            soapEnvelope.setOutputSoapObject((SoapObject) request);
            Transport soapTransport = new HttpTransportSE((String) URL);
            transport = soapTransport;
            // With debug on, HttpTransportSE keeps dumps of the raw request and response.
            soapTransport.debug = true;

        } catch (Exception ex) {
            // Failures are only printed, so envelope and transport may stay unset or keep values
            // from an earlier call.
            System.out.println("Soap Exception---->>>" + ex.toString());
        }
    }

    public final String invokeGetData(String Value1, String Value2) {

        try {
            // The action is the namespace followed directly by the method name, with no separator
            // added.
            SOAP_ACTION = (String) NAMESPACE + "MyGetData2";
            request = new SoapObject((String) NAMESPACE, "MyGetData2");
            // Only Value1 is encrypted; Value2 is sent as given.
            String encrypted = CryptoUtil.encryptAes(Value1, "");
            PropertyInfo PI = new PropertyInfo();
            PI.setName("Value1");
            PI.setValue(encrypted);
            PI.setType(R.string.class);
            ((SoapObject) request).addProperty(PI);

            PropertyInfo PI1 = new PropertyInfo();
            PI1.setName("Value2");
            PI1.setValue(Value2);
            PI1.setType(R.string.class);
            ((SoapObject) request).addProperty(PI1);

            prepareSoapCall();

            try {
                ((HttpTransportSE) transport).call((String) SOAP_ACTION, (SoapSerializationEnvelope) envelope);
                return ((SoapSerializationEnvelope) envelope).getResponse().toString();
            }
            catch (Exception e)
            {
                // Errors come back as exception text rather than being thrown, so a caller gets a
                // String either way.
                return e.toString();
            }

        } catch (Exception ex) {
            return ex.toString();
        }
    }
}
