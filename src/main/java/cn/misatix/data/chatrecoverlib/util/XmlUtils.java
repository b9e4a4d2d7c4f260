/*
 * Reads Android-style XML in two unrelated ways. getUni parses a file with the standard DOM parser
 * and adds the text of string entries from qualifying set elements to a caller-supplied Set.
 * parseXml works on an in-memory string and pulls out the text between one tag pair. The methods
 * share no state and can be called in any order.
 */
package cn.misatix.data.chatrecoverlib.util;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlUtils {

    /**
     * Only direct children of the root element that are named "set" are examined. A set qualifies
     * when any of its attribute values equals "uin_set", whatever the attribute is called. Each
     * direct "string" child of a qualifying set adds its text to the caller's set, so entries
     * already present are kept and duplicates collapse. Parse failures propagate as the declared
     * exceptions. Example: <map><set name="uin_set"><string>1</string></set></map> adds "1".
     */
    public static void getUni(Set<String> set, String path) throws ParserConfigurationException, IOException, SAXException {
        File file = new File(path);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        db = dbf.newDocumentBuilder();
        Document dt = db.parse(file);
        Element element = dt.getDocumentElement();
        NodeList list = element.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if ("set".equals(node.getNodeName())) {
                NamedNodeMap namedNodeMap = node.getAttributes();
                for (int j = 0; j < namedNodeMap.getLength(); j++) {
                    if ("uin_set".equals(namedNodeMap.item(j).getNodeValue())) {
                        NodeList childNodeList = node.getChildNodes();
                        for (int k = 0; k < childNodeList.getLength(); k++) {
                            Node childNode = childNodeList.item(k);
                            if ("string".equals(childNode.getNodeName())) {
                                set.add(childNode.getTextContent());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes &lt; and &gt; before searching so that escaped markup is found, then strips CDATA
     * markers from the result. Returns "" when the tag name is absent from the raw input, the
     * decoded text when there is no opening tag, and the raw input if the substring call throws.
     * Example: tag "a" and "&lt;a&gt;x&lt;/a&gt;" decode to "<a>x</a>" and yield "x".
     */
    public static String parseXml(String tag, String path) {
        if (!path.contains(tag)) {
            return "";
        }
        String replaced = path.replace("&lt;", "<").replace("&gt;", ">");
        String content;
        try {
            int index = replaced.indexOf("<" + tag + ">");
            int index1 = replaced.indexOf("</" + tag + ">");
            if (index == -1) {
                return replaced;
            }
            // Skips the opening tag, which is the tag length plus two angle brackets; for "<a>"
            // the content starts at index + 3.
            content = replaced.substring(index + tag.length() + 2, index1);
            content = content.replace("<![CDATA[", "").replace("]]>", "");
        } catch (Exception e) {
            e.printStackTrace();
            content = path;
        }
        return content;
    }
}
