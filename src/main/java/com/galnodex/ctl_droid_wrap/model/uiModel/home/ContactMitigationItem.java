/*
 * Holds one contact-mitigation tip read from JSON, with a DiffUtil callback that matches tips by
 * link and redraws them when text, image or link change.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One contact-mitigation tip: text, drawable name, link and analytics tag.
 */
public class ContactMitigationItem {

    public static final DiffUtil.ItemCallback<ContactMitigationItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ContactMitigationItem>() {
        @Override
        public boolean areItemsTheSame(ContactMitigationItem oldItem, ContactMitigationItem newItem) {
            // The url is the identity: two tips with the same link, or both with none, count as
            // the same item.
            return Objects.equals(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(ContactMitigationItem oldItem, ContactMitigationItem newItem) {
            // The analytics value is left out, so a change only there does not rebind the row; url
            // is compared again though areItemsTheSame already matched it.
            return Objects.equals(oldItem.description, newItem.description)
                    && Objects.equals(oldItem.image, newItem.image)
                    && Objects.equals(oldItem.url, newItem.url);
        }
    };

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    @SerializedName("analytics")
    private String analytics;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getAnalytics() {
        return analytics;
    }
}
