/*
 * Sends one SOAP request with a credentials header to a fixed web service and returns the reply as
 * text. checkCodeStatus rebuilds the request, envelope and transport in fields on each call. It
 * then calls the service and stores either the reply or an error message in result.
 */
package app.quiz;

import android.R;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public final class SoapVoucherClient {
    /**
     * Fields are typed Object and cast at every use; namespace and endpoint never change after
     * construction.
     */
    public final Object namespace;
    public final Object endpoint;
    public Object action;
    public Object request;
    public Object result;
    public Object envelope;
    public Object transport;


    public SoapVoucherClient() {
        this.namespace = "http://SMSVoucher.example/";
        this.endpoint = "http://service.example/service.asmx";
        this.action = "http://SMSVoucher.example/CheckCodeStatus";
        this.request = null;
        this.result = null;
    }

    public final String checkCodeStatus(String methodName, String value) {
        try {

            // The action is rebuilt from namespace plus methodName, replacing the value set in the
            // constructor.
            action = ((String) namespace) + methodName;

            request = new SoapObject((String) namespace, methodName);

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("Value");
            propertyInfo.setValue(value);
            propertyInfo.setType(R.string.class);

            ((SoapObject) request).addProperty(propertyInfo);

            try {
                // The header is a UserCredentials element with userName and password children; in
                // kdom, child type 2 is an element and 4 is text.
                Element credentials = new Element().createElement((String) namespace, "UserCredentials");
                Node node = new Element().createElement((String) namespace, "userName");
                node.addChild(4, "m0MywiIHejOnuwJ7JQl3AA==");
                credentials.addChild(2, node);
                node = new Element().createElement((String) namespace, "password");
                node.addChild(4, "ioMjww6F3fzhEuiVhx+jrQ==");
                credentials.addChild(2, node);

                // 110 is ksoap2's SoapEnvelope.VER11, so the request goes out as SOAP 1.1 with
                // dotNet encoding.
                envelope = new SoapSerializationEnvelope(110);

                ((SoapSerializationEnvelope) envelope).dotNet = true;
                ((SoapSerializationEnvelope) envelope).headerOut = new Element[]{credentials};
                ((SoapSerializationEnvelope) envelope).setOutputSoapObject((SoapObject) request);

                transport = new HttpTransportSE((String) endpoint);

                ((HttpTransportSE) transport).debug = true;
            } catch (Exception setupError) {
                System.out.println("Soap Exception---->>>" + setupError.toString());
            }

            try {

                ((HttpTransportSE) transport).call((String) action, (SoapSerializationEnvelope) envelope);

                // The reply must be a single primitive value; any other shape fails the cast and
                // returns the exception message, which may be null.
                result = ((SoapPrimitive) ((SoapSerializationEnvelope) envelope).getResponse()).toString();

                return (String) result;

            } catch (Exception callError) {
                callError.printStackTrace();
                result = callError.getMessage();
                return (String) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return (String) result;
    }
}
