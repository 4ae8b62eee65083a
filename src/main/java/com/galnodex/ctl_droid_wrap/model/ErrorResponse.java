/*
 * Mirrors the nested error JSON in three levels. Gson leaves a level null when its key is absent,
 * so callers check error, then details, then messages before reading any text.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** An API error answer: {"error": {"title": ..., "details": {"messages": [{"text": ...}]}}}, read with Gson. */
public class ErrorResponse {
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private String title;
        private Details details;

        public String getTitle() {
            return title;
        }

        public Details getDetails() {
            return details;
        }
    }

    public static class Details {
        private List<ErrorMessage> messages;

        public List<ErrorMessage> getMessages() {
            return messages;
        }
    }
}
