// Stand-in for kSOAP2's SoapSerializationEnvelope (org.ksoap2.serialization): writes a SoapObject request, reads the reply into SoapObjects.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Properties in the method's namespace, as .NET services expect; otherwise unqualified. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    public String write() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header/><v:Body>");
        String tag = dotNet ? body.getName() : "n0:" + body.getName();
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(body.getNamespace())).append("\">");
        for (int i = 0; i < body.getPropertyCount(); i++) {
            String name = body.getPropertyName(i);
            Object value = body.getProperty(i);
            // Values are written as bare text with no xsi:type attribute, which kSOAP2 adds unless
            // implicitTypes is set.
            sb.append('<').append(name).append('>')
                    .append(escape(value == null ? "" : value.toString()))
                    .append("</").append(name).append('>');
        }
        sb.append("</").append(tag).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    @Override
    public void parse(InputStream in) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("not a SOAP response", e);
        }
        NodeList bodies = doc.getElementsByTagNameNS(ENV, "Body");
        Element reply = bodies.getLength() == 0 ? null : firstElement(bodies.item(0));
        if (reply == null) {
            throw new IOException("SOAP response without a body");
        }
        // A fault is thrown here with its faultstring, whereas kSOAP2 stores a SoapFault in bodyIn
        // and getResponse throws it.
        if ("Fault".equals(reply.getLocalName())) {
            NodeList text = reply.getElementsByTagName("faultstring");
            throw new IOException(text.getLength() > 0 ? text.item(0).getTextContent() : "SOAP fault");
        }
        bodyIn = read(reply);
    }

    /** An element with child elements becomes a SoapObject; a leaf element becomes its text. */
    private static Object read(Element element) {
        if (firstElement(element) == null) {
            // A leaf gives a plain String here, where kSOAP2 gives a SoapPrimitive.
            return element.getTextContent();
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                object.addProperty(n.getLocalName(), read((Element) n));
            }
        }
        return object;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
