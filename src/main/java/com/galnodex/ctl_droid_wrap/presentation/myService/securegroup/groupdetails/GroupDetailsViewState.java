package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import app.ui.VisibilityMode;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groupdetails.GroupDetailsUiDataWrapper;

/**
 * State of the group details screen published by {@link GroupDetailsViewModel}.
 * {@link ViewStateUpdate} is currently used for it.
 */

public abstract class GroupDetailsViewState {

        /**
         * Update of the progress indicator and of the pause state.
         */
        public static class ViewStateUpdate extends GroupDetailsViewState {
                /**
                 * Requested and server pause state of the group.
                 */
                GroupDetailsUiDataWrapper uiDataWrapper;
                /**
                 * Progress value of the background task.
                 */
                int progressValue = 5;
                /**
                 * Visibility of the progress indicator.
                 */
                VisibilityMode visibility = VisibilityMode.NONE;
        }
}
