/*
 * Row model for a phone product list, holding display text, account flags and support articles.
 * equals and hashCode define row identity from title, isCvoipOwned and phoneNumber. The DiffUtil
 * callback matches rows by that hash, then compares the displayed fields to decide whether to
 * rebind.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhoneProductInfo {
    public ListItemType mViewType = ListItemType.ITEM;
    /**
     * title and phoneNumber must stay non-null, because equals calls equals directly on this
     * object's values.
     */
    public String title = "";
    public String phoneNumber = "";
    public String positiveButtonText = "";
    public boolean isCvoipOwned = false;
    public boolean isC2eAccount = false;
    public String titleContentDescription = "";
    public boolean isHsiUpgradeAvailable = false;
    public boolean isConditionalCancelServiceEligible = false;
    /**
     * Compared with List.equals in areContentsTheSame, so element order and each element's own
     * equals decide the result.
     */
    public List<ConnectedVoiceSupportArticles> connectedVoiceSupportArticles = new ArrayList<>();

        public static final DiffUtil.ItemCallback<PhoneProductInfo> DIFF_CALLBACK =
                new DiffUtil.ItemCallback<PhoneProductInfo>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull PhoneProductInfo oldItem,
                                                   @NonNull PhoneProductInfo newItem) {
                        // Rows count as the same when title, isCvoipOwned and phoneNumber hash
                        // alike. For example, two rows titled Home with the same number and flag
                        // match even if their button text differs.
                        return oldItem.hashCode() == newItem.hashCode();
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull PhoneProductInfo oldItem,
                                                      @NonNull PhoneProductInfo newItem) {
                        // equals covers only identity, so the displayed fields are compared too.
                        return oldItem.equals(newItem) &&
                                Objects.equals(oldItem.positiveButtonText, newItem.positiveButtonText) &&
                                oldItem.isC2eAccount == newItem.isC2eAccount &&
                                Objects.equals(oldItem.titleContentDescription, newItem.titleContentDescription) &&
                                oldItem.isHsiUpgradeAvailable == newItem.isHsiUpgradeAvailable &&
                                oldItem.isConditionalCancelServiceEligible == newItem.isConditionalCancelServiceEligible &&
                                Objects.equals(oldItem.connectedVoiceSupportArticles, newItem.connectedVoiceSupportArticles);
                    }
                };

        @Override
        public boolean equals(Object o){
            if (this == o) {
                return true;
            }
            // Uses getClass rather than instanceof, so a subclass instance never equals a
            // PhoneProductInfo.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PhoneProductInfo that = (PhoneProductInfo) o;

            return this.title.equals(that.title) &&
                    this.isCvoipOwned == that.isCvoipOwned &&
                    this.phoneNumber.equals(that.phoneNumber);
        }

        @Override
        public int hashCode(){
            // Hashes exactly the fields that equals compares, so equal objects share a hash, which
            // areItemsTheSame depends on.
            return Objects.hash(title, isCvoipOwned, phoneNumber);
        }
    }
