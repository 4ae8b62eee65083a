/*
 * Holds typed references to the views of one account-details layout, so callers reach them as
 * fields instead of looking them up by id. A subclass passes every view into the protected
 * constructor. That constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the rest in final fields. No inflate method exists here, so instances
 * come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.utils.TextIconView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Nullable, unlike the plain view fields: an included layout's binding may be absent, so check
   * for null before touching it or its views.
   */
  @Nullable
  public final NavigationHeaderBinding addressSection;

  /**
   * Same rule as addressSection: it may be null, so callers must guard each use.
   */
  @Nullable
  public final HeaderActionsBinding phoneSection;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextIconView iconTextOne;

  @NonNull
  public final TextIconView iconTextTwo;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView footerText;

  protected AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView subtitleText,
      AppCompatTextView badgeText, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ImageView avatarImage,
      @Nullable NavigationHeaderBinding addressSection,
      @Nullable HeaderActionsBinding phoneSection, LinearLayout sectionOne,
      LinearLayout sectionTwo, LinearLayout sectionThree, ScrollView scrollContainer,
      TextIconView iconTextOne, TextIconView iconTextTwo, MaterialTextView noteText,
      MaterialTextView hintText, MaterialTextView footerText) {
    // ViewDataBinding must be initialised first; each final field below is assigned once, so the
    // view references cannot change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.addressSection = addressSection;
    this.phoneSection = phoneSection;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.scrollContainer = scrollContainer;
    this.iconTextOne = iconTextOne;
    this.iconTextTwo = iconTextTwo;
    this.noteText = noteText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
