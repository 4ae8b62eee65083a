/*
 * Models the layer answer as data, then helpLinks. The setters and the two-argument HelpLink
 * constructor let code build an answer itself, for example label "Network" and value "HomeNet".
 * The no-argument constructor leaves label and value null.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The self-install "layer" answer: help links, each a label and a value (e.g. a network name and its password). */
public class LayerResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<HelpLink> helpLinks;

        public List<HelpLink> getHelpLinks() {
            return helpLinks;
        }

        public void setHelpLinks(List<HelpLink> helpLinks) {
            this.helpLinks = helpLinks;
        }
    }

    /**
     * There are no setters, so a link keeps the label and value it was built with.
     */
    public static class HelpLink {
        private String label;
        private String value;

        public HelpLink() {
        }

        public HelpLink(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
