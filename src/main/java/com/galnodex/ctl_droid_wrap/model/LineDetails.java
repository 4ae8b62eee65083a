package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;
import java.util.List;

/** The signed-in account's phone lines (each by its number), as the notify-me form prefills from. */
public class LineDetails {
    private final List<Line> lines = new ArrayList<>();

    /** The lines of the given numbers; empty numbers are left out. */
    public LineDetails(String... numbers) {
        for (String number : numbers) {
            if (number != null && !number.isEmpty()) {
                lines.add(new Line(number));
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show here.
     */
    public List<Line> getLines() {
        return lines;
    }

    /** One phone line. */
    public static class Line {
        private final String number;

        public Line(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }
}
