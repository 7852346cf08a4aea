// Part of the stand-in for the app's outside servers: the provincial traceability SOAP webservice
// (qsst.gdagri.gov.cn/nytsy/CXFService/detectionDevice, SOAP 1.1, each reply's <return> holding the JSON
// {success, code, msg, data}): tokens for detection devices bound to an enterprise (1006: the device is not bound),
// the enterprise's e-seal state, activation and product list; and the web form (certificatePro.jsp) where the
// enterprise adds products. bindDevice() is the provincial platform binding a device to an enterprise.
package standin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import okhttp3.mockwebserver.MockResponse;

import static standin.Dicts.empty;
import static standin.Dicts.str;

public final class Webservice {

    private Webservice() {
    }

    private static final String NS = "http://inter.service.devicewebservice.hontek.com/";
    private static final String FIRMS = "soap_enterprises";
    private static final String TOKENS = "soap_tokens";

    /**
     * The platform binds a device to an enterprise (made if new). Its e-seal state ("seal": 1000 usable, 1013 not
     * registered, 1021 no seal, 1022 seal refused, 1024 seal under review) starts at 1000. Returns the enterprise.
     */
    public static JsonObject bindDevice(StandIn s, String enterprise, String eqId) {
        synchronized (s.state) {
            JsonObject firm = Dicts.record(s.state, FIRMS, "name", enterprise);
            if (firm == null) {
                firm = new JsonObject();
                firm.addProperty("entId", s.state.nextId());
                firm.addProperty("name", enterprise);
                firm.addProperty("seal", "1000");
                firm.addProperty("active", false);
                firm.add("eqIds", new JsonArray());
                firm.add("products", new JsonArray());
                s.state.table(FIRMS).add(firm);
            }
            firm.getAsJsonArray("eqIds").add(eqId);
            return firm;
        }
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SOAP, "POST", "/nytsy/CXFService/detectionDevice", c -> {
            Element call;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element body = (Element) factory.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(c.body.getBytes(StandardCharsets.UTF_8)))
                        .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
                call = child(body);
            } catch (Exception e) {
                call = null;
            }
            if (call == null) {
                return fault("Client", "不是SOAP请求");
            }
            Map<String, String> p = new HashMap<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    p.put(n.getLocalName(), n.getTextContent());
                }
            }
            String op = call.getLocalName();
            JsonObject result;
            if ("getToken".equals(op)) {
                result = getToken(st, p.get("eqId"));
            } else if ("getVerifyEnterprise".equals(op) || "active".equals(op) || "getEnterpriseProductList".equals(op)) {
                JsonObject token = Dicts.record(st, TOKENS, "token", p.get("token"));
                JsonObject firm = token == null ? null : Dicts.record(st, FIRMS, "entId", str(token, "entId"));
                if (firm == null) {
                    result = answer(false, "1001", "token无效或已过期", null);
                } else if ("getVerifyEnterprise".equals(op)) {
                    String seal = str(firm, "seal");
                    result = answer("1000".equals(seal), seal, "1000".equals(seal) ? "验证通过" : "电子印章不可用", null);
                } else if ("active".equals(op)) {
                    firm.addProperty("active", true);
                    result = answer(true, "1000", "激活成功", null);
                } else {
                    result = products(firm, token, p);
                }
            } else {
                return fault("Client", "Unexpected wrapper element " + op);
            }
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><ns2:" + op + "Response xmlns:ns2=\"" + NS + "\"><return>" + escape(result.toString())
                    + "</return></ns2:" + op + "Response></soap:Body></soap:Envelope>";
            return Call.text(200, "text/xml;charset=UTF-8", xml);
        });
        // the enterprise's product form, signed in with a token: the products so far, and a form adding one
        s.on(StandIn.SOAP, null, "/nytsy/app/certificatePro.jsp", c -> {
            JsonObject token = Dicts.record(st, TOKENS, "token", c.param("token"));
            JsonObject firm = token == null ? null : Dicts.record(st, FIRMS, "entId", str(token, "entId"));
            if (firm == null) {
                return Call.text(403, "text/html;charset=utf-8", "<html><body><p>登录已失效，请重新获取token</p></body></html>");
            }
            String name = c.param("proName");
            if ("POST".equals(c.method) && !empty(name)) {
                JsonObject product = new JsonObject();
                product.addProperty("proId", st.nextId());
                product.addProperty("proName", name.trim());
                product.addProperty("proType", c.param("proType") == null ? "" : c.param("proType"));
                product.addProperty("createTime", Dicts.now());
                firm.getAsJsonArray("products").add(product);
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>产品信息</title></head><body><h3>")
                    .append(escape(str(firm, "name"))).append("</h3><ul>");
            for (JsonElement e : firm.getAsJsonArray("products")) {
                html.append("<li>").append(escape(str(e.getAsJsonObject(), "proName"))).append("</li>");
            }
            html.append("</ul><form method=\"post\" action=\"certificatePro.jsp?token=").append(escape(c.param("token")))
                    .append("\"><input name=\"proName\" placeholder=\"产品名称\"><input name=\"proType\" placeholder=\"产品类别\">")
                    .append("<button type=\"submit\">添加产品</button></form></body></html>");
            return Call.text(200, "text/html;charset=utf-8", html.toString());
        });
    }

    private static JsonObject getToken(State st, String eqId) {
        for (JsonObject firm : st.table(FIRMS)) {
            for (JsonElement e : firm.getAsJsonArray("eqIds")) {
                if (e.getAsString().equals(eqId)) {
                    JsonObject token = new JsonObject();
                    token.addProperty("token", State.newToken());
                    token.add("entId", firm.get("entId"));
                    token.addProperty("eqId", eqId);
                    st.table(TOKENS).add(token);
                    JsonObject data = new JsonObject();
                    data.add("token", token.get("token"));
                    data.add("entId", firm.get("entId"));
                    return answer(true, "1000", "获取成功", data);
                }
            }
        }
        return answer(false, "1006", "设备未绑定企业", null);
    }

    /** A page (pageNo from 1) of the enterprise's products whose name holds proName. */
    private static JsonObject products(JsonObject firm, JsonObject token, Map<String, String> p) {
        if (!str(token, "eqId").equals(p.get("eqId")) || !str(firm, "entId").equals(p.get("mentId"))) {
            return answer(false, "1002", "设备与企业不匹配", null);
        }
        int page = Math.max(1, Dicts.number(p.get("pageNo"), 1));
        int size = Math.max(1, Dicts.number(p.get("pageSize"), 20));
        JsonArray all = new JsonArray();
        for (JsonElement e : firm.getAsJsonArray("products")) {
            if (empty(p.get("proName")) || str(e.getAsJsonObject(), "proName").contains(p.get("proName").trim())) {
                all.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("pageNo", page);
        data.addProperty("pageSize", size);
        data.add("list", list);
        return answer(true, "1000", "查询成功", data);
    }

    private static JsonObject answer(boolean success, String code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static MockResponse fault(String code, String message) {
        return Call.text(500, "text/xml;charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope "
                + "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault><faultcode>soap:" + code
                + "</faultcode><faultstring>" + escape(message) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
    }

    private static Element child(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
