/*
 * Holds the data for one dismissible banner: key, title, message, action text, icon, link, footer,
 * a NoticeType style and an integer priority, with plain getters and setters. String fields start
 * empty, style starts as INFO_BORDER and priority as 1, but the full constructor stores whatever
 * it is given, including null. DIFF_CALLBACK supplies the comparison that a DiffUtil-based list
 * adapter uses to match old and new items.
 */
package app.banner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.notice.NoticeType;

import java.io.Serializable;

public class BannerItem implements Serializable {
    /**
     * A single stateless callback instance is shared by every list that compares BannerItems.
     */
    public static final DiffUtil.ItemCallback<BannerItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<BannerItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull BannerItem oldItem, @NonNull BannerItem newItem) {
            // BannerItem does not override hashCode, so this compares Object identity hashes. Two
            // separate instances with equal fields will normally count as different items.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BannerItem oldItem, @NonNull BannerItem newItem) {
            // This returns false for every pair, so DiffUtil treats each matched item as changed
            // and rebinds it on every update.
            return false;
        }
    };

    private String key = "";
    private String title = "";
    private String message = "";
    private String actionText = "";
    private NoticeType style = NoticeType.INFO_BORDER;
    /**
     * Neither constructor sets this; only setDismissed changes it.
     */
    private boolean dismissed = false;
    private String icon = "";
    private String link = "";
    private String footer = "";
    private int priority = 1;

    public BannerItem() {
    }

    public BannerItem(String key, String title, String message,
                      String actionText, NoticeType style, String icon,
                      int priority, String link, String footer) {
        this.key = key;
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        this.style = style;
        this.icon = icon;
        this.priority = priority;
        this.link = link;
        this.footer = footer;
    }

    public int getPriority() {
        return priority;
    }

    public NoticeType getStyle() {
        // A null style, whether from the constructor or setStyle, is replaced with INFO_BORDER and
        // written back to the field, so this getter never returns null.
        if(style == null){
            style = NoticeType.INFO_BORDER;
        }
        return style;
    }

    public String getActionText() {
        return actionText;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStyle(NoticeType style) {
        this.style = style;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
