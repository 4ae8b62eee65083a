/*
 * Holds typed references to the views of a device-information screen whose root is a
 * NestedScrollView, using view binding rather than data binding. The static bind method looks up
 * each required view under the root in a fixed order, wraps the two included card layouts in their
 * own NetworkCardBinding objects, and passes everything to the private constructor. When a lookup
 * returns null, the id of that lookup is still held in a local variable, so bind can throw a
 * NullPointerException that names the missing view's resource. Once built, the object only stores
 * references and has no state to update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DeviceInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so a root of another type
   * fails with ClassCastException.
   */
  private final NestedScrollView rootView;

  /**
   * Binding of the included layout with id assignedGroup, built by NetworkCardBinding.bind on that
   * included root.
   */
  public final NetworkCardBinding assignedGroupBinding;

  public final ConstraintLayout assignedGroupsLayout;

  public final CustomField customFieldDeviceType;

  public final CustomField customFieldIPAddress;

  public final CustomField customFieldMacAddress;

  public final CustomField customFieldManufacturer;

  public final CustomField customFieldName;

  /**
   * The same object as rootView, because bind uses the root itself for this field instead of
   * searching for a child.
   */
  public final NestedScrollView deviceInformationLayout;

  public final TextView deviceInformationTitle;

  public final Guideline guidelineBegin;

  public final Guideline guidelineEnd;

  public final TextView learnMoreAboutGroups;

  public final LinearLayoutCompat linearLayoutBillingSettings;

  public final LinearLayoutCompat linearLayoutCompat2;

  public final MaterialButton manageGroup;

  /**
   * Second NetworkCardBinding, built from the view found under the id networkCard.
   */
  public final NetworkCardBinding networkCard;

  public final MaterialTextView textView10;

  public final TextView textView8;

  public final TextView textView9;

  public final MaterialTextView textViewPhoneNumber;

  /**
   * Private, so bind is the only caller; it stores each argument without checks and relies on bind
   * having already rejected nulls.
   */
  private DeviceInformationBinding(NestedScrollView rootView,
      NetworkCardBinding assignedGroupBinding,
      ConstraintLayout assignedGroupsLayout, CustomField customFieldDeviceType,
      CustomField customFieldIPAddress, CustomField customFieldMacAddress,
      CustomField customFieldManufacturer, CustomField customFieldName,
      NestedScrollView deviceInformationLayout,
      TextView deviceInformationTitle, Guideline guidelineBegin,
      Guideline guidelineEnd, TextView learnMoreAboutGroups,
      LinearLayoutCompat linearLayoutBillingSettings,
      LinearLayoutCompat linearLayoutCompat2, MaterialButton manageGroup,
      NetworkCardBinding networkCard, MaterialTextView textView10,
      TextView textView8, TextView textView9,
      MaterialTextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.assignedGroupBinding = assignedGroupBinding;
    this.assignedGroupsLayout = assignedGroupsLayout;
    this.customFieldDeviceType = customFieldDeviceType;
    this.customFieldIPAddress = customFieldIPAddress;
    this.customFieldMacAddress = customFieldMacAddress;
    this.customFieldManufacturer = customFieldManufacturer;
    this.customFieldName = customFieldName;
    this.deviceInformationLayout = deviceInformationLayout;
    this.deviceInformationTitle = deviceInformationTitle;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.learnMoreAboutGroups = learnMoreAboutGroups;
    this.linearLayoutBillingSettings = linearLayoutBillingSettings;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.manageGroup = manageGroup;
    this.networkCard = networkCard;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  public NestedScrollView getRoot() {
    // The same object as deviceInformationLayout.
    return rootView;
  }

  /**
   * Builds the binding from a root that is already inflated and inflates nothing itself; it throws
   * NullPointerException at the first required view it cannot find, or ClassCastException if a
   * found view's type differs from its field's.
   */
  public static DeviceInformationBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup fall out of the nested ifs to the single error path
    // below, while success returns from the innermost if before the block ends.
    missingId: {
      id = R.id.assignedGroup;
      // findChildViewById searches the descendants of rootView, and the order of these lookups
      // decides which id is reported when several views are absent.
      View assignedGroup = ViewBindings.findChildViewById(rootView, id);
      if (assignedGroup != null) {
        // The included layout is bound on its own root before the next lookup, so any exception
        // from it surfaces before later ids in this method are checked.
        NetworkCardBinding assignedGroupBinding = NetworkCardBinding.bind(assignedGroup);
        id = R.id.assignedGroupsLayout;
        ConstraintLayout assignedGroupsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (assignedGroupsLayout != null) {
          id = R.id.customFieldDeviceType;
          CustomField customFieldDeviceType = (CustomField) ViewBindings.findChildViewById(rootView, id);
          if (customFieldDeviceType != null) {
            id = R.id.customFieldIPAddress;
            CustomField customFieldIPAddress = (CustomField) ViewBindings.findChildViewById(rootView, id);
            if (customFieldIPAddress != null) {
              id = R.id.customFieldMacAddress;
              CustomField customFieldMacAddress = (CustomField) ViewBindings.findChildViewById(rootView, id);
              if (customFieldMacAddress != null) {
                id = R.id.customFieldManufacturer;
                CustomField customFieldManufacturer = (CustomField) ViewBindings.findChildViewById(rootView, id);
                if (customFieldManufacturer != null) {
                  id = R.id.customFieldName;
                  CustomField customFieldName = (CustomField) ViewBindings.findChildViewById(rootView, id);
                  if (customFieldName != null) {
                    // No lookup happens here, so this view can never be the one reported as
                    // missing.
                    NestedScrollView deviceInformationLayout = (NestedScrollView) rootView;
                    id = R.id.deviceInformationTitle;
                    TextView deviceInformationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (deviceInformationTitle != null) {
                      id = R.id.guidelineBegin;
                      Guideline guidelineBegin = (Guideline) ViewBindings.findChildViewById(rootView, id);
                      if (guidelineBegin != null) {
                        id = R.id.guidelineEnd;
                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineEnd != null) {
                          id = R.id.learn_more_about_groups;
                          TextView learnMoreAboutGroups = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (learnMoreAboutGroups != null) {
                            id = R.id.linearLayoutBillingSettings;
                            LinearLayoutCompat linearLayoutBillingSettings = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayoutBillingSettings != null) {
                              id = R.id.linearLayoutCompat2;
                              LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                              if (linearLayoutCompat2 != null) {
                                id = R.id.manageGroup;
                                MaterialButton manageGroup = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (manageGroup != null) {
                                  id = R.id.networkCard;
                                  // Looked up as a plain View because only its binding is stored,
                                  // not the view itself.
                                  View networkCard = ViewBindings.findChildViewById(rootView, id);
                                  if (networkCard != null) {
                                    NetworkCardBinding networkCardBinding = NetworkCardBinding.bind(networkCard);
                                    id = R.id.textView10;
                                    MaterialTextView textView10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView10 != null) {
                                      id = R.id.textView8;
                                      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (textView8 != null) {
                                        id = R.id.textView9;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView9 != null) {
                                          id = R.id.textViewPhoneNumber;
                                          MaterialTextView textViewPhoneNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                          if (textViewPhoneNumber != null) {
                                            // Reached only when every lookup succeeded; rootView
                                            // is cast again for the root field, giving the same
                                            // object as deviceInformationLayout.
                                            return new DeviceInformationBinding((NestedScrollView) rootView,
                                                assignedGroupBinding, assignedGroupsLayout,
                                                customFieldDeviceType, customFieldIPAddress,
                                                customFieldMacAddress, customFieldManufacturer,
                                                customFieldName, deviceInformationLayout,
                                                deviceInformationTitle, guidelineBegin, guidelineEnd,
                                                learnMoreAboutGroups, linearLayoutBillingSettings,
                                                linearLayoutCompat2, manageGroup, networkCardBinding,
                                                textView10, textView8, textView9,
                                                textViewPhoneNumber);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only after a failed lookup, with id holding the id of the view that was not found.
      break missingId;
    }
    // Example: if textView9 is absent, id is R.id.textView9 here, and getResourceName returns that
    // resource's full name in package:type/entry form, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
