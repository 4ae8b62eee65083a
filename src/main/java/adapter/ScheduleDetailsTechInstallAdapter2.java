/*
 * Renders the rows of a technician-install schedule-details list, with one layout per item.
 * getItemViewType turns each item's list type into a layout resource id, onCreateBinding inflates
 * that id with data binding, and onBindViewHolder picks a bind routine from the class of the
 * resulting binding. Every row paints its background through themeBackgroundColor, which keeps the
 * first color it resolves, so setColorIndex must be called before the first row binds. The
 * appointment, technician-arrival and past-window rows send taps to the TechInstallCallback given
 * at construction.
 */
package adapter;

import app.databinding.AccountRowBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.SeparatorCellBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.ThreeTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ListItemType;
import app.util.AppUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsTechInstall;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDetailsTechInstallAdapter2 extends app.ui.base.BaseListAdapter2<ScheduleDetailsTechInstall> {
   /**
    * Receives every row tap; it is assigned once in the constructor and checked for null there, so
    * the tap handlers use it without further checks.
    */
   private TechInstallCallback callback;
   /**
    * Its parity chooses the background attribute: an odd value uses secondaryBackground, and an
    * even value, including 0, uses background.
    */
   private int colorIndex;
   /**
    * Zero means no color has been resolved yet.
    */
   private int cachedBackgroundColor;

   public ScheduleDetailsTechInstallAdapter2(TechInstallCallback scheduleDetailsTechInstallAdapterCallBack) {
     // Hands the model's shared diff callback to the base list adapter.
     super(ScheduleDetailsTechInstall.Companion.getDIFF_CALLBACK());
      // Fails at construction on a null callback instead of failing later at the first tap.
      Intrinsics.checkNotNullParameter(scheduleDetailsTechInstallAdapterCallBack, "scheduleDetailsTechInstallAdapterCallBack");
      this.callback = scheduleDetailsTechInstallAdapterCallBack;
   }

   /**
    * Reads no item data, so every canceled row shows the same fixed strings; the second and first
    * lines get content descriptions from strings separate from their visible text.
    */
   private void bindCanceledState(ThreeTextBinding binding) {
      Context context = binding.getRoot().getContext();
      binding.rootLayout.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
      binding.thirdText.setText(context.getResources().getText(R.string.appointment));
      binding.thirdText.setContentDescription(context.getResources().getText(R.string.appointment));
      binding.secondText.setText(context.getString(R.string.your_installation_appointment_has_been_canceled));
      binding.secondText.setContentDescription(context.getString(R.string.your_installation_canceled));
      binding.firstText.setText(context.getString(R.string.your_current_services));
      binding.firstText.setContentDescription(context.getString(R.string.your_current_services_content_desc));
   }

   /**
    * A divider row carries no text, only the shared background.
    */
   private void bindDividerRow(SeparatorCellBinding binding) {
      Context context = binding.getRoot().getContext();
      binding.contentLayout.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
   }

   /**
    * Fixed past-window texts; titleText doubles as the chat action.
    */
   private void bindPastWindowState(AccountRowBinding binding) {
      Context context = binding.getRoot().getContext();
      binding.rootLayout.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
      binding.detailText.setText(context.getString(R.string.its_past_your_appointment_window));
      binding.subtitleText.setText(context.getString(R.string.if_technician_not_arrived));
      binding.titleText.setText(context.getString(R.string.chat_to_reschedule));
      // A listener is set on every bind, which replaces any listener left on a recycled view.
      binding.titleText.setOnClickListener((view) -> {
         onChatClicked(this, view);
      });
   }

   /**
    * Static target of the click lambda, which passes this adapter in explicitly.
    */
   private static void onChatClicked(ScheduleDetailsTechInstallAdapter2 this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.callback.onChatClick();
   }

   /**
    * Title and description both use the schedule_details string, and the icon is a fixed calendar
    * drawable.
    */
   private void bindScheduleHeader(ServiceCardBinding binding) {
      Context context = binding.getRoot().getContext();
      binding.root.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
      binding.setIcon(ContextCompat.getDrawable(context, R.drawable.calender_default));
      binding.setDescription(context.getString(R.string.schedule_details));
      binding.setTitle(context.getString(R.string.schedule_details));
   }

   /**
    * The detail and footer texts come straight from the item.
    */
   private void bindTechArrival(ButtonRowBinding binding, ScheduleDetailsTechInstall item) {
      Context context = binding.getRoot().getContext();
      binding.layoutRoot.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
      binding.textViewDetail.setText(item.getTechnicianArrivalMessage());
      binding.textViewFooter.setText(item.getTechnicianArrivalWindowText());
      View button = binding.buttonAction;
      Intrinsics.checkNotNullExpressionValue(button, "binding.buttonViewTechnicianLocation");
      // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
      button.setVisibility(item.isTechnicianArrivalButtonVisible() ? View.VISIBLE : View.GONE);
      binding.buttonAction.setOnClickListener((view) -> {
         onTechLocationClicked(this, view);
      });
   }

   private static void onTechLocationClicked(ScheduleDetailsTechInstallAdapter2 this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.callback.onTechLocationClick();
   }

   /**
    * Binds the appointment row: a fixed label, the item's date and a reschedule button whose label
    * and visibility depend on the item's flow code.
    */
   private void bindAppointmentItem(ButtonTextBinding binding, ScheduleDetailsTechInstall item) {
      Context context = binding.getRoot().getContext();
      binding.rootLayout.setBackgroundColor(this.themeBackgroundColor(context, this.colorIndex));
      binding.subtitleText.setText(context.getResources().getText(R.string.appointment));
      binding.subtitleText.setContentDescription(context.getResources().getText(R.string.appointment));
      boolean isDateEmpty = false;
      // A null or empty date shows the dash placeholder, and any other value is shown as it is.
      if (item.getAppointmentDate() == null || item.getAppointmentDate().length() == 0) {
         isDateEmpty = true;
      }

      if (isDateEmpty) {
         binding.titleText.setText(context.getString(R.string.field_value_dash));
      } else {
         binding.titleText.setText(item.getAppointmentDate());
      }

      binding.titleText.setContentDescription(context.getResources().getText(R.string.appointment_date_content_desc));
      View button = binding.button;
      Intrinsics.checkNotNullExpressionValue(button, "binding.buttonPositive");
      // The button is made visible before bindRescheduleButton runs, so a recycled row that an
      // earlier bind hid reappears, and only flow 3 hides it again.
      button.setVisibility(View.VISIBLE);
      binding.button.setContentDescription(context.getResources().getString(R.string.reschedule_appointment));
      this.bindRescheduleButton(item.getRescheduleAppointmentFlow(), binding);
      // The click sends the flow code of the item captured at bind time, which may be null.
      binding.button.setOnClickListener((view) -> {
         onRescheduleClicked(this, item, view);
      });
   }

   private static void onRescheduleClicked(ScheduleDetailsTechInstallAdapter2 this$0, ScheduleDetailsTechInstall $item, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($item, "$item");
      this$0.callback.onRescheduleFlowSelected($item.getRescheduleAppointmentFlow());
   }

   // Resolves the row background once and reuses it for every later row.
   private int themeBackgroundColor(Context context, int index) {
      // A resolved value of 0 counts as unresolved and is looked up again on every call; once a
      // nonzero color is stored, it is returned whatever index is passed.
      if (this.cachedBackgroundColor != 0) {
         return this.cachedBackgroundColor;
      } else {
         // Example: index 3 gives 3 % 2 = 1, so secondaryBackground; index 4 gives 0, so
         // background.
         int attr = index % 2 != 0 ? R.attr.secondaryBackground : R.attr.background;
         return this.cachedBackgroundColor = AppUtils.getThemeAttributeValue(context, attr);
      }
   }

   /**
    * Flow 1 shows the button with the reschedule-appointment label, flow 2 shows it with the chat
    * label, and flow 3 hides it; null or any other code leaves the button's visibility and text as
    * they already are.
    */
   private void bindRescheduleButton(Integer flow, ButtonTextBinding binding) {
      Context context = binding.getRoot().getContext();
      if (flow == null || flow != 1) {
         if (flow != null && flow == 2) {
            View button = binding.button;
            Intrinsics.checkNotNullExpressionValue(button, "binding.buttonPositive");
            button.setVisibility(View.VISIBLE);
            button = binding.button;
            ((TextView)button).setText(context.getString(R.string.chat_to_reschedule));
         } else if (flow != null && flow == 3) {
            View button = binding.button;
            Intrinsics.checkNotNullExpressionValue(button, "binding.buttonPositive");
            button.setVisibility(View.GONE);
         }
      } else {
         View button = binding.button;
         Intrinsics.checkNotNullExpressionValue(button, "binding.buttonPositive");
         button.setVisibility(View.VISIBLE);
         button = binding.button;
         ((TextView)button).setText(context.getString(R.string.menu_reschedule_appointment));
      }

   }

  @Override
  public androidx.viewbinding.ViewBinding onCreateBinding( ViewGroup parent, int viewType) {
      
      // viewType is the layout resource id returned by getItemViewType, so it is inflated
      // directly; attachToRoot is false because the list attaches the view itself.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), viewType, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
      return binding;
   }

   @Override
   public void onBindViewHolder( ScheduleDetailsTechInstall item,  androidx.viewbinding.ViewBinding binding,  int position) {
      
      // Only the item is null-checked; the binding comes from onCreateBinding.
      Intrinsics.checkNotNullParameter(item, "item");

         // The branch is chosen by the generated binding class, so a binding that matches none of
         // these classes is left unbound without an error.
         if (binding instanceof ServiceCardBinding) {
            this.bindScheduleHeader((ServiceCardBinding)binding);
         } else if (binding instanceof ButtonTextBinding) {
            this.bindAppointmentItem((ButtonTextBinding)binding, item);
         } else if (binding instanceof ThreeTextBinding) {
            this.bindCanceledState((ThreeTextBinding)binding);
         } else if (binding instanceof ButtonRowBinding) {
            this.bindTechArrival((ButtonRowBinding)binding, item);
         } else if (binding instanceof SeparatorCellBinding) {
            this.bindDividerRow((SeparatorCellBinding)binding);
         } else if (binding instanceof AccountRowBinding) {
            this.bindPastWindowState((AccountRowBinding)binding);
         }

   }

   /**
    * Read at bind time by each row's background lookup.
    */
   public final void setColorIndex(int colorIndex) {
      this.colorIndex = colorIndex;
   }

   @Override
   public int getItemViewType(int position) {
      // The view type returned is a layout resource id, not a small index, so onCreateBinding can
      // inflate it directly.
      ListItemType listItemType = (this.getItem(position)).getListViewTypes();
      // A null list type throws here before the switch is reached, and any enum constant without a
      // case throws in the default branch.
      if (listItemType == null) {
         throw new IllegalStateException("Unexpected value: ");
      }
      int layoutId;
      switch(listItemType) {
      case HEADER:
         layoutId = R.layout.cell_icon_header_variant;
         break;
      case ITEM_ONE:
         layoutId = R.layout.cell_title_desc_button;
         break;
      case ITEM_TWO:
         layoutId = R.layout.cell_technician_arrival_window;
         break;
      case ITEM_THREE:
         layoutId = R.layout.cell_title_sub_title_desc;
         break;
      case DIVIDER:
         layoutId = R.layout.cell_divider;
         break;
      case FOOTER:
         layoutId = R.layout.cell_alert;
         break;
      default:
         throw new IllegalStateException("Unexpected value: ");
      }

      return layoutId;
   }

   /**
    * Receives taps from the rows; onRescheduleFlowSelected gets the item's flow code, which may be
    * null.
    */
   public interface TechInstallCallback {
      void onChatClick();

      void onTechLocationClick();

      void onRescheduleFlowSelected(Integer flow);
   }
}
