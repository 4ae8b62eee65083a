/*
 * Holds one support article read from JSON by its serialized names, with a DiffUtil callback that
 * matches articles by identifier and redraws them when their text, image or link changes.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.recyclerview.widget.DiffUtil;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One support article: identifier, text, drawable name, link and analytics tag.
 */
public class SupportArticlesItem {

    public static final DiffUtil.ItemCallback<SupportArticlesItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<SupportArticlesItem>() {
        @Override
        public boolean areItemsTheSame(SupportArticlesItem oldItem, SupportArticlesItem newItem) {
            // Objects.equals treats two null identifiers as equal, so articles that both lack an
            // identifier count as the same item.
            return Objects.equals(oldItem.identifier, newItem.identifier);
        }

        @Override
        public boolean areContentsTheSame(SupportArticlesItem oldItem, SupportArticlesItem newItem) {
            // The analytics tag is left out, so changing only the tag does not make DiffUtil
            // rebind the row.
            return Objects.equals(oldItem.description, newItem.description)
                    && Objects.equals(oldItem.image, newItem.image)
                    && Objects.equals(oldItem.url, newItem.url);
        }
    };

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    @SerializedName("analyticsTag")
    private String analyticsTag;

    public String getIdentifier() {
        return identifier;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getAnalyticsTag() {
        return analyticsTag;
    }

    /**
     * The one setter; the other fields change only by field assignment, such as Gson parsing.
     */
    public void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }
}
