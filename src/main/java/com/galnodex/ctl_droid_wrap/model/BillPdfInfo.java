package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The account's bill statements, each with the address of its PDF. */
public class BillPdfInfo {
    private List<Statement> statements;

    /**
     * Keeps the list reference passed in, which may be null.
     */
    public BillPdfInfo(List<Statement> statements) {
        this.statements = statements;
    }

    public List<Statement> getStatements() {
        return statements;
    }

    /** One statement: its bill date and the address of its PDF. */
    public static class Statement {
        /**
         * Nothing here assigns these; they stay null unless set reflectively.
         */
        private String billDate;
        private String url;

        public String getBillDate() {
            return billDate;
        }

        public String getUrl() {
            return url;
        }
    }
}
