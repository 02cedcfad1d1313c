// Stand-in for the maker's SOAP licence service (service.example / SMSVoucher.example): it refuses every
// request. CheckCodeStatus answers "1" (the code's "not found"); every other method gets a SOAP fault.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LicenceService implements HttpHandler {
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    private static final String TAIL = "</soap:Body></soap:Envelope>";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The request body is read fully and dropped before answering.
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        action = action == null ? "" : action.replace("\"", "");
        // Everything after the last slash of SOAPAction is the method; the rest, slash included,
        // becomes the namespace.
        int cut = action.lastIndexOf('/') + 1;
        String namespace = action.substring(0, cut);
        String method = action.substring(cut);
        int status;
        String body;
        if ("CheckCodeStatus".equals(method)) {
            status = 200;
            body = "<" + method + "Response xmlns=\"" + namespace + "\"><" + method + "Result>1</" + method
                    + "Result></" + method + "Response>";
        } else {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Request refused</faultstring></soap:Fault>";
        }
        byte[] answer = (HEAD + body + TAIL).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
