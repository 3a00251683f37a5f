/*
 * Keeps user actions as small XML files in the app's private storage. createUserActionFile starts
 * a file holding an empty user_action root and stores its path through Account.setXmaName.
 * appendXmlElement reads a file back with parseXml, adds one child under that root, and rewrites
 * the whole file with writeXml, so each append is a full read, parse and write.
 */
package com.lanvira.house1consumer.util;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.lanvira.house1consumer.Account;

import app.util.LogUtils2;
import app.util.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class UserActionXml {

    public static void createUserActionFile(Context context, String permission) {

        // The name comes from TimeUtils.getUnixTime, so a second call that gets the same value
        // opens the same name and truncates that file.
        String fileName = TimeUtils.getUnixTime() + ".xml";
        // The xmlFolder directory must already exist: FileOutputStream does not create it, and the
        // exception it throws is only printed, leaving the stored path unchanged.
        File files = new File(context.getFilesDir().getAbsolutePath() + File.separator + "/xmlFolder/" + fileName);
        XmlSerializer xmlSerializer = Xml.newSerializer();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(files);
            xmlSerializer.setOutput(out, "utf-8");
            xmlSerializer.startDocument("utf-8", null);
            xmlSerializer.startTag(null, "user_action");
            xmlSerializer.endTag(null, "user_action");
            xmlSerializer.endDocument();
            out.flush();
            out.close();
            // Reached only after the document has been written, flushed and closed, so the stored
            // path names a finished file.
            Account.setXmaName(context, files.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * Adds one element named nodeName whose attributes are the map's entries, in the map's key
     * order. A null attrs returns before writing, so the file is left as it was. With a root not
     * named user_action nothing is added, but the file is still rewritten. Any failure, including
     * parseXml returning null, lands in the catch and is only logged.
     */
    public static void appendXmlElement(String fileName, String nodeName,
                                        Map<String, String> attrs) {
        try {
            InputStream en = new FileInputStream(fileName);
            Document doc = parseXml(en);
            en.close();

            Node root = doc.getDocumentElement();
            NodeList radminlist = root.getChildNodes();
            // 向根节点添加一个子节点
            if (root.getNodeName().equals("user_action")) {
                Element element = doc.createElement(nodeName);
                Set<String> entries=null;
                if(attrs!=null){
                    entries = attrs.keySet();
                }
                else{
                    return;
                }
                if(entries!=null){
                    for(String s: entries) {
                        String key = s;
                        String value = attrs.get(s);
                        // Values set through Attr nodes are escaped when written out, so quotes or
                        // angle brackets in them keep the file well-formed.
                        Attr attr = doc.createAttribute(key);
                        attr.setValue(value);
                        element.setAttributeNode(attr);
                    }
                }
                root.appendChild(element);
            }
            writeXml(doc, fileName);
        } catch (Exception e) {
            LogUtils2.logInfo(e.toString());
        }
    }
    //解析XML输入流
    public static Document parseXml(InputStream in) {
        // Returns null after logging when the stream cannot be read or parsed; closing the stream
        // is left to the caller.
        DocumentBuilder builder;
        Document doc = null;
        //取得DocumentBuilderFactory实例
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 禁止DOCTYPE，防止外部实体注入；不支持时退而不展开实体引用
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            factory.setExpandEntityReferences(false);
        }
        try {
            builder = factory.newDocumentBuilder(); //从factory获取DocumentBuilder实例 
            doc = builder.parse(in);   //解析输入流 得到Document实例
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Log.e("Error: ", e.getMessage());
            return null;
        }
        return doc;
    }

    //将doc写入xmlFile
    public static void writeXml(Document doc, String xmlFile) {
        // Errors in creating the transformer, opening the file or writing are only printed, and
        // the caller is not told.
        TransformerFactory tf = TransformerFactory.newInstance();   //实例化TransformerFactory对象 
        Transformer transformer;
        try {
            transformer = tf.newTransformer();       //创建Transformer对象 
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");   //设置文件使用的编码方式 
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");  //是否自动添加额外的空白 
            DOMSource source = new DOMSource(doc);   //将doc包含的内容转化为一个XML文档
            StreamResult result = new StreamResult();  //创建StreamResult对象
            FileOutputStream fos = null;
            if (xmlFile == null)  //如果没有指定输出文件，那么直接输出到控制台
                result.setOutputStream(System.out);   //设置输出方向（控制台）
            else  //如果指定了输出文件，那么就输出到文件
                result.setOutputStream(fos = new FileOutputStream(xmlFile));
            // The file was truncated when its stream was opened, so a failing transform leaves it
            // partly written; finally closes the stream either way.
            try {
                transformer.transform(source, result);   //输出XML文档
            } finally {
                if (fos != null)
                    fos.close();
            }

        } catch (IOException | TransformerException e) {
            e.printStackTrace();
        }
    }
}
