/*
 * Holds the home-screen header: a title and subtitles, a list of alert banners, the profile type
 * and an optional global message with its title, text, action label and URL. Its DiffUtil callback
 * treats every pair of headers as the same item and leaves all change detection to equals.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.banner.BannerItem;

public class Header {

    /**
     * Random for each instance and compared in equals, so a newly built Header never equals the
     * previous one unless this id is copied over.
     */
    String id = UUID.randomUUID().toString();
    public String title = "";
    public String subTitle = "";
    public String headerSubtitleDate = "";
    public List<BannerItem> homeAlerts = new ArrayList<>();
    public ProfileType mProfileType = ProfileType.EARLY_LIFE_POSTPAID;
    public boolean isGlobalMessageEnabled = false;
    public String globalMessageTitle = "";
    public String globalMessage = "";
    public String globalMessageActionLabel = "";
    public String globalMessageURL= "";
    public boolean isOrderStatusCancelled = false;


    public static final DiffUtil.ItemCallback<Header> DIFF_CALLBACK = new DiffUtil.ItemCallback<Header>() {

        @Override
        public boolean areItemsTheSame(Header oldItem, Header newItem) {
            // Headers are always treated as the same item
            return true;
        }

        @Override
        public boolean areContentsTheSame(Header oldItem, Header newItem) {
            return oldItem.equals(newItem);

        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Header header = (Header) o;
        // subTitle, headerSubtitleDate, mProfileType and isOrderStatusCancelled are left out here,
        // so a change to only those fields keeps areContentsTheSame true and the header is not
        // rebound. homeAlerts is compared element by element through List.equals.
        return !(!id.equals(header.id) ||
                !title.equals(header.title) ||
                !Objects.equals(homeAlerts, header.homeAlerts) ||
                !Objects.equals(isGlobalMessageEnabled, header.isGlobalMessageEnabled) ||
                !globalMessageTitle.equals(header.globalMessageTitle) ||
                !globalMessage.equals(header.globalMessage) ||
                !globalMessageActionLabel.equals(header.globalMessageActionLabel) ||
                !globalMessageURL.equals(header.globalMessageURL)) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, homeAlerts, isGlobalMessageEnabled, globalMessageTitle, globalMessage,
                globalMessageActionLabel, globalMessageURL);
    }
}
