/*
 * A SAX handler. startElement clears the text buffer and opens a new ProductInfo at each row, and
 * characters collects text. endElement stores the trimmed text in the open row, chosen by element
 * name, and adds the row to the list when the row closes.
 */
package com.zalnodex.parser;

import com.zalnodex.activity.ProductInfo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads the raw topic files: each row element gives one ProductInfo from its question, answer and
 * example elements, in file order. A missing element leaves that field empty.
 */
public class OrderXMLHandler extends DefaultHandler {
    private final ArrayList<ProductInfo> cartList = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    /**
     * Null outside a row, so elements before the first row or between rows are ignored.
     */
    private ProductInfo current;

    public ArrayList<ProductInfo> getCartList() {
        return cartList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Cleared at every element start, so a leaf element's value holds only its own text.
        text.setLength(0);
        if ("row".equals(qName)) {
            current = new ProductInfo();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may deliver one element's text in several chunks, with entities such as &amp;
        // already turned into characters, so the chunks are appended rather than assigned.
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (current == null) {
            return;
        }
        String value = text.toString().trim();
        if ("question".equals(qName)) {
            current.setQue(value);
        } else if ("answer".equals(qName)) {
            current.setAns(value);
        } else if ("example".equals(qName)) {
            current.setExample(value);
        } else if ("row".equals(qName)) {
            cartList.add(current);
            // Reset so that elements after this row cannot write into the finished row.
            current = null;
        }
    }
}
