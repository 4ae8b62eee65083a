package com.galnodex.ctl_droid_wrap.presentation.orderdetail;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.VisibilityMode;

/**
 * Visibility states, each backed by a {@link VisibilityMode}.
 */
public abstract class VisibilityState {

    /**
     * The mode argument is not stored, so states are told apart by their class or instance only.
     */
    private VisibilityState(VisibilityMode mode) {
    }

    // Used by the nested states; the marker is always null.
    public VisibilityState(VisibilityMode mode, DefaultConstructorMarker marker) {
        this(mode);
    }

    /**
     * State in which the item is shown.
     */
    public static final class ShowState extends VisibilityState {
        public static final ShowState INSTANCE = new ShowState();

        private ShowState() {
            super(VisibilityMode.SHOW, null);
        }
    }

    /**
     * State in which the item is hidden.
     */
    public static final class HideState extends VisibilityState {
        public static final HideState INSTANCE = new HideState();

        private HideState() {
            super(VisibilityMode.HIDE, null);
        }
    }

    /**
     * State in which the item has been dismissed; it is hidden as well.
     */
    public static final class DismissedState extends VisibilityState {
        /**
         * DismissedState maps to the same mode as HideState, so code that must tell a dismissal
         * from a plain hide has to check the state itself.
         */
        public static final DismissedState INSTANCE = new DismissedState();

        private DismissedState() {
            super(VisibilityMode.HIDE, null);
        }
    }
}
