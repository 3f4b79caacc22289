/*
 * Holds a question, answer and example as strings that start empty; the fields are public, so
 * callers can read and write them without the accessors.
 */
package com.zalnodex.activity;

public class ProductInfo {
    public String queIs = "";
    public String ansIs = "";
    public String expIs = "";

    public String getQue() {
        return this.queIs;
    }

    public void setQue(String queIs) {
        this.queIs = queIs;
    }

    public String getAns() {
        return this.ansIs;
    }

    public void setAns(String ansIs) {
        this.ansIs = ansIs;
    }

    public String getExample() {
        return this.expIs;
    }

    public void setExample(String expIs) {
        this.expIs = expIs;
    }
}
