// Stand-in for kSOAP2's SoapEnvelope (org.ksoap2): a SOAP message's body out and body in.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The request document for bodyOut. */
    public abstract String write();

    /** Reads a response document into bodyIn; a SOAP fault becomes an IOException. */
    public abstract void parse(InputStream in) throws IOException;
}
