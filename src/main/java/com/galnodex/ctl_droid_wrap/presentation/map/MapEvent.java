/*
 * Closed set of map events. The private constructor limits subclasses to the nested ones:
 * singleton markers for map ready and map reset, and a value event carrying whether the technician
 * map may be shown. Only the value event defines equality, by that flag alone.
 */
package com.galnodex.ctl_droid_wrap.presentation.map;

import androidx.annotation.NonNull;

public abstract class MapEvent {

    /**
     * Private, so only nested classes can extend MapEvent.
     */
    private MapEvent() {
    }

    public static final class MapReady extends MapEvent {
        /**
         * Single shared instance without an equals override; identity comparison or instanceof
         * distinguishes it.
         */
        public static final MapReady INSTANCE = new MapReady();

        private MapReady() {
        }
    }

    public static final class OnTechnicianLocation extends MapEvent {
        private final boolean canShowMap;

        public OnTechnicianLocation(boolean canShowMap) {
            this.canShowMap = canShowMap;
        }

        public final boolean getCanShowMap() {
            return this.canShowMap;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnTechnicianLocation)) {
                return false;
            } else {
                OnTechnicianLocation location = (OnTechnicianLocation) other;
                return this.canShowMap == location.canShowMap;
            }
        }

        /**
         * Returns 1 for true and 0 for false, which matches equals because equals compares only
         * canShowMap.
         */
        public int hashCode() {
            boolean value = this.canShowMap;
            if (value) {
                value = true;
            }

            return value ? 1 : 0;
        }

        @NonNull
        public String toString() {
            // A false flag prints OnTechnicianLocation(canShowMap=false).
            return "OnTechnicianLocation(canShowMap=" + this.canShowMap + ')';
        }
    }

    public static final class MapReset extends MapEvent {
        public static final MapReset INSTANCE = new MapReset();

        private MapReset() {
        }
    }

}
