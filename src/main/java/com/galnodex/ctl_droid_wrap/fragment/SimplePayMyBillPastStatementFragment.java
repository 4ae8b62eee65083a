/*
 * Builds the past-statements screen. setStatements turns NextPaymentItem records into year groups
 * of PastStatement rows and sorts them newest first. It then stores them in the activity-scoped
 * BillPayViewModel and renders them into the header layout. Checking a row's box calls
 * fetchTaxBreakup, which posts the account and confirmation ids, caches the returned tax lines and
 * discounts on the statement, toggles the row's expansion and re-renders the whole list; failures
 * fall back to a single "Other*" tax line. initViews, run from onCreateView, must come before
 * setStatements, because both viewModel and header are used there without null checks.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayMyBillActivity;
import com.galnodex.ctl_droid_wrap.binding.MybillPastStatmentsChildBinding;
import com.galnodex.ctl_droid_wrap.binding.PastStatmentBaseBinding;
import com.galnodex.ctl_droid_wrap.binding.SimplePayListItemBinding;
import com.galnodex.ctl_droid_wrap.binding.SpPastStatmentsListBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.dialogs.PastStatementPrintDialog;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.NextPaymentItem;
import com.galnodex.ctl_droid_wrap.model.PastStatement;
import com.galnodex.ctl_droid_wrap.model.SpecialDiscount;
import com.galnodex.ctl_droid_wrap.model.StatementChargeLine;
import com.galnodex.ctl_droid_wrap.model.StatementGroup;
import com.galnodex.ctl_droid_wrap.model.StatementLineItem;
import com.galnodex.ctl_droid_wrap.model.TaxBreakupItem;
import com.galnodex.ctl_droid_wrap.model.TaxBreakupResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayMyBillPastStatementFragment extends BaseFragment {
    private SpPastStatmentsListBinding binding;
    private BillPayViewModel viewModel;
    /**
     * Year groups built by setStatements, newest year first; null until it runs, and onFirstResume
     * treats null the same as empty.
     */
    private List<StatementGroup> statementGroups;
    GalnoDex app;
    /**
     * Container that renderStatements clears and refills with one inflated group view per year;
     * set in initViews from the binding's statementsLayout.
     */
    private LinearLayout header;
    /**
     * Set through setScreenName and read only by onFirstResume, to tag the tracked error when
     * there are no groups.
     */
    private String screenName;

    //this function should be called only when taxbreakup api fails
    private void addOtherCharge(PastStatement pastStatement, int pos) {
        List<StatementLineItem> items = new ArrayList<>();
        if (pastStatement != null && !pastStatement.getTaxesAndFees().equals("$0.00")) {
            StatementLineItem s = new StatementLineItem("Other*", pastStatement.getTaxesAndFees());
            items.add(s);
            pastStatement.setHasOtherCharges(true);
            pastStatement.setTaxLineItems(items);
        }

        // The row is toggled and the list redrawn even when no line was added, and the loader
        // shown by fetchTaxBreakup is hidden here.
        if (pastStatement != null) pastStatement.toggleExpanded();
        renderStatements();
        if (getActivity() != null)
            ((BaseActivity) getActivity()).hideLoader();
    }

    /**
     * Rebuilds every group and row view from statementGroups, so a change to a statement's lines
     * or expansion appears only after this runs. positionIndex counts groups, not statements: with
     * groups of three and two statements, the rows get pos 0, 0, 0, 1, 1.
     */
    private void renderStatements() {
        header.removeAllViewsInLayout();
        int positionIndex = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (StatementGroup group : statementGroups) {
            View child = createGroupView(inflater, getContext(), group);
            ViewGroup vGroup = child.findViewById(R.id.date_list);
            vGroup.removeAllViewsInLayout();

            for (PastStatement pastStatement : group.getStatements()) {
                vGroup.addView(createStatementRow(getContext(), inflater, pastStatement, positionIndex));
            }
            positionIndex++;
            header.addView(child);
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size, background first, so a view
     * without a background prints on white instead of transparent. Bitmap.createBitmap throws for
     * a zero width or height, so the view must already be laid out.
     */
    private Bitmap captureView(View view, int height, int width) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(c);
        else
            //does not have background drawable, then draw white background on the canvas
            c.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(c);
        //return the bitmap
        return b;
    }

    /**
     * Inflates one statement row bound to pastStatement, wires its checkbox and print icon, and
     * fills the charges and taxes sub-layouts with one list item per line; pos is passed on
     * unchanged to fetchTaxBreakup.
     */
    private View createStatementRow(Context context, LayoutInflater inflater, final PastStatement pastStatement, final int pos) {
        final MybillPastStatmentsChildBinding binding = DataBindingUtil.inflate(inflater, R.layout.mybill_past_statments_child_view, null, false);

        pastStatement.setContext(context);
        CheckBox statementCb = binding.statementCheckBox;
        final RelativeLayout printView = binding.printLayout;

        // The statement travels on the checkbox tag and is read back on each change. Both checking
        // and unchecking reach fetchTaxBreakup, which only toggles the row once tax lines are
        // cached.
        statementCb.setTag(pastStatement);
        statementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getActivity() != null && ((BaseActivity) getActivity()).isNetworkAvailable(false))
                    fetchTaxBreakup((PastStatement) statementCb.getTag(), pos);
            }
        });

        printView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print icon is hidden during the capture so it does not appear in the bitmap,
                // and is shown again afterwards.
                printView.setVisibility(View.GONE);
                Bitmap b = captureView(binding.statementLayout, binding.statementLayout.getHeight(), binding.statementLayout.getWidth());
                printStatement(b);
                printView.setVisibility(View.VISIBLE);
            }
        });

        binding.setStatement(pastStatement);
        binding.chargesLayout.removeAllViewsInLayout();

        List<StatementLineItem> items = pastStatement.getLineItems();
        // This cast requires the context to be an AppCompatActivity; renderStatements passes the
        // fragment's getContext().
        LayoutInflater inf = ((AppCompatActivity) context).getLayoutInflater();
        for (int i = 0; i < items.size(); i++) {
            SimplePayListItemBinding b = DataBindingUtil.inflate(inf, R.layout.simple_pay_ps_list_item, null, false);
            StatementLineItem item = items.get(i);
            // refresh runs on every line each time the list is rendered, before the line is bound.
            item.refresh();
            b.setLineItem(item);
            binding.chargesLayout.addView(b.getRoot());
        }

        // Tax lines stay null until fetchTaxBreakup or addOtherCharge sets them, so a row not yet
        // fetched gets no tax views.
        if (pastStatement.getTaxLineItems() != null) {
            binding.taxesLayout.removeAllViewsInLayout();
            List<StatementLineItem> lineItem = pastStatement.getTaxLineItems();
            for (int i = 0; i < lineItem.size(); i++) {
                SimplePayListItemBinding b = DataBindingUtil.inflate(inflater, R.layout.simple_pay_ps_list_item, null, false);
                StatementLineItem item = lineItem.get(i);
                item.refresh();
                b.setLineItem(item);
                binding.taxesLayout.addView(b.getRoot());
            }
        }
        return binding.getRoot();
    }


    /**
     * Binds a year header whose click toggles that group's expansion. The group is read back from
     * the header's tag, which is set below, before any click can arrive.
     */
    private View createGroupView(final LayoutInflater inflater, final Context context, final StatementGroup group) {
        final PastStatmentBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.past_statment_base_view, null, false);
        binding.setGroup(group);
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatementGroup group = (StatementGroup) v.getTag();
                group.toggleExpanded();
            }
        });
        binding.headerLayout.setTag(group);
        return binding.getRoot();
    }

    @Override
    protected void onFirstResume() {
        if (statementGroups != null && !statementGroups.isEmpty()) {
            statementGroups.get(0).toggleExpanded();
            if (getActivity() != null && ((BaseActivity) getActivity()).isNetworkAvailable(false))
                fetchTaxBreakup(statementGroups.get(0).getStatements().get(0), 0);
        } else if (!TextUtils.isEmpty(screenName)) {
            app.trackError("my_bill|past_statements:[" + screenName);
        }
    }

    @Override
    public void onResumed() {
        // On each resume the page state is tracked and, inside SimplePayMyBillActivity, the page
        // name is set.
        if (app != null)
            app.trackState("my_bill|past_statements");
        if (getActivity() != null && getActivity() instanceof SimplePayMyBillActivity) {
            ((SimplePayMyBillActivity) getActivity()).setPageName("my_bill|past_statements");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sp_past_statments_list_layout, container, false);
        initViews();
        return binding.getRoot();
    }

    public void setTrackingName(String trackingName) {
    }

    /**
     * A null list marks no data with the second flag false. A list in which no item passes the id
     * check marks no data with the flag true.
     */
    public void setStatements(List<NextPaymentItem> items) {
        if (items == null) {
            viewModel.getPastStatementsState().setNoData(true, false);
            return;
        } else {
            viewModel.getPastStatementsState().setNoData(false, false);
        }
        statementGroups = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).getId();
            // Only items whose id is non-empty and all digits become statements; the id is later
            // sent as the confirmationId of the tax breakup request.
            if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                StatementGroup statementGroup = new StatementGroup();
                statementGroup.setYear(items.get(i).getStatementDate().getYear());

                PastStatement pastStatement = new PastStatement();
                pastStatement.setStatementDate(items.get(i).getStatementDate().getDate());
                List<StatementChargeLine> chargeLines = items.get(i).getCharges();
                for (StatementChargeLine item : chargeLines) {
                    StatementLineItem line = new StatementLineItem();
                    line.setLabel(item.getLabel());
                    // The amount is formatted in the US locale, so StatementLineItem.parse reads
                    // it back whatever the device's locale.
                    String value = String.format(Locale.US, "%.2f", item.getAmount());
                    line.setAmount(value);
                    pastStatement.getLineItems().add(line);
                }
                pastStatement.setConfirmationId(id);
                pastStatement.setPreviousBalance(items.get(i).getPreviousBalance());
                pastStatement.setPayments(items.get(i).getPayments());
                pastStatement.setAdjustments(items.get(i).getAdjustments());
                pastStatement.setTotalDue(items.get(i).getTotalDue());
                // The due date is 30 days after the statement date, and Calendar.add carries over
                // month and year ends. If the statement date does not parse, the calendar keeps
                // the current time, so the due date shown is today.
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                try {
                    Date date = format.parse(pastStatement.getStatementDate());
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 30);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                pastStatement.setDueDate(format.format(calendar.getTime()));

                // A statement joins an existing group when contains and indexOf find one equal to
                // the new group under StatementGroup.equals; otherwise the new group is added with
                // this statement as its first.
                if (!statementGroups.contains(statementGroup)) {
                    statementGroup.getStatements().add(pastStatement);
                    statementGroups.add(statementGroup);
                } else {
                    int index = statementGroups.indexOf(statementGroup);
                    statementGroups.get(index).getStatements().add(pastStatement);
                }
            }
        }

        if (statementGroups.isEmpty()) {
            viewModel.getPastStatementsState().setNoData(true, true);
            return;
        } else {
            viewModel.getPastStatementsState().setNoData(false, false);
        }

        // Groups are ordered by year, highest first, because g2 is compared to g1.
        Collections.sort(statementGroups, new Comparator<StatementGroup>() {
            @Override
            public int compare(StatementGroup g1, StatementGroup g2) {
                return Integer.compare(g2.getYear(), g1.getYear());
            }
        });

        for (StatementGroup g : statementGroups) {
            //sort by dates
            Collections.sort(g.getStatements(), new Comparator<PastStatement>() {
                @Override
                public int compare(PastStatement o1, PastStatement o2) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                        Date dateO1 = format.parse(o1.getStatementDate());
                        Date dateO2 = format.parse(o2.getStatementDate());
                        // Within a group, later statement dates come first; Integer.compare maps
                        // Date.compareTo's result to -1, 0 or 1. A date that fails to parse makes
                        // the pair compare as equal.
                        return Integer.compare(dateO2.compareTo(dateO1), 0);
                    } catch (ParseException e) {
                        e.getLocalizedMessage();
                    }
                    return 0;
                }
            });
        }

        // The sorted groups go to the shared view model state before the views are rebuilt.
        viewModel.getPastStatementsState().setGroups(statementGroups);

        renderStatements();
    }


    /**
     * Stores the name read by onFirstResume and, once the view model exists, resets the state to
     * no data with the second flag false.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
        if (viewModel != null)
            viewModel.getPastStatementsState().setNoData(true, false);
    }

    /**
     * The loader stays up while PastStatementPrintDialog handles the bitmap with the account name,
     * and is hidden on any result the dialog reports, whatever its code.
     */
    public void printStatement(Bitmap b) {
        app.trackAction("my_bill|past_statements|statement_details|icon|print");
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showLoader();
        PastStatementPrintDialog dialog = new PastStatementPrintDialog(b, app.getAccountName(), new ResultCallback() {
            @Override
            public void onResult(int result, String response) {
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).hideLoader();
            }
        });
        dialog.show(getParentFragmentManager(), "");
    }

    @SuppressLint("CheckResult")
    public void fetchTaxBreakup(final PastStatement pastStatement, final int pos) {

        // If the breakup was already fetched (tax lines cached, even none), the row is only
        // toggled, with no network call. This also means an "Other*" fallback is never fetched
        // again.
        if (pastStatement.getTaxLineItems() != null) {
            pastStatement.toggleExpanded();
            return;
        }

        // Without an activity or network no loader is shown and no call is made, so the row stays
        // as it was.
        if (getActivity() == null || getResources() == null || !((BaseActivity) getActivity()).isNetworkAvailable(false))
            return;

        ((BaseActivity) getActivity()).showLoader();

        // If either put fails, the exception is only printed and the request goes out with the
        // fields added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountId", app.getAccountData().getBillingAccount().getAccount().getAccountId());
            jsonObject.put("confirmationId", pastStatement.getConfirmationId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://billing.example/eam/api/ec/v1/getTaxBreakupByTransaction.do";
        ((BaseActivity) getActivity()).callApi("POST", url, jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String r) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoader();
                }
                try {
                    TaxBreakupResponse response = new GsonBuilder().create().fromJson(r, TaxBreakupResponse.class);
                    // A null response, a status other than success (compared ignoring case) or a
                    // missing breakup falls back to the single Other* line.
                    if (response == null || !response.getStatus().getResult().equalsIgnoreCase("success") || response.getData().getTaxBreakup() == null) {
                        addOtherCharge(pastStatement, pos);
                        app.trackError("my_bill|past_statements:[" + response.getStatus().getMessage());
                        return;
                    }

                    List<TaxBreakupItem> results = response.getData().getTaxBreakup().getItems();
                    List<StatementLineItem> lineItems = new ArrayList<>();

                    // An empty breakup is cached as an empty list when taxes and fees are "$0.00",
                    // so later checkbox changes only toggle the row; otherwise it becomes one
                    // Other* line.
                    if (results == null || results.isEmpty()) {
                        if (pastStatement != null && !pastStatement.getTaxesAndFees().equals("$0.00")) {
                            lineItems.clear();
                            StatementLineItem s = new StatementLineItem("Other*", pastStatement.getTaxesAndFees());
                            lineItems.add(s);
                            pastStatement.setHasOtherCharges(true);
                        }
                    } else {
                        lineItems.clear();
                        //add taxbreakup items to API statement lineitems
                        for (TaxBreakupItem item : results) {
                            StatementLineItem lineItem =
                                    new StatementLineItem(item.getDescription().concat(" ").concat(item.getType()), String.format(Locale.US, "%.2f", item.getAmount()));
                            int indx = lineItems.indexOf(lineItem);
                            if (indx < 0) {
                                lineItems.add(lineItem);
                            } else {
                                StatementLineItem aStatementLine = lineItems.get(indx);
                                aStatementLine.addAmount(item.getAmount());
                            }
                        }
                    }
                    // Once the tax lines are cached here, later calls return early, so the
                    // discounts below are added to the charge lines only once per statement.
                    pastStatement.setTaxLineItems(lineItems);
                    //add special discount items if exists
                    if (response.getData() != null && response.getData().getDiscounts() != null && response.getData().getDiscounts().getItems() != null)
                        for (SpecialDiscount discount : response.getData().getDiscounts().getItems()) {
                            StatementLineItem item = new StatementLineItem();
                            item.setLabel("Special Discount on ".concat(discount.getProductName()).concat("\n(" + discount.getDescription() + ")"));
                            item.setAmount(String.format(Locale.US, "%.2f", discount.getAmount()));
                            item.setDiscount(true);
                            pastStatement.getLineItems().add(item);
                        }
                    //now since expansion extra lineitems exists, we create a seperate list and hide/show when user clicks on the row
                    pastStatement.toggleExpanded();
                    renderStatements();
                } catch (Exception e) {
                    e.getMessage();
                    // Only a body the JSON parser rejects falls back to "Other*". Other failures
                    // leave the row unchanged, with the loader already hidden.
                    if (e instanceof JsonSyntaxException) {
                        addOtherCharge(pastStatement, pos);
                    }
                }
            }

            @Override
            public void onFailure(String r) {
                // On a network or server failure the Other* fallback is applied and an error
                // message shown, but only while the fragment still has an activity.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoader();
                    addOtherCharge(pastStatement, pos);
                    ((BaseActivity) getActivity()).showMessage(getString(R.string.something_went_wrong), false);
                }
            }
        });
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so it is shared with the
     * activity and any other fragment scoped to it. header is set to the layout that
     * renderStatements fills.
     */
    public void initViews() {
        if (getActivity() != null)
            viewModel = new ViewModelProvider(getActivity()).get(BillPayViewModel.class);
        setTrackingName("my_bill|past_statements");
        binding.setViewModel(viewModel);
        if (getContext() != null)
            app = (GalnoDex) getContext().getApplicationContext();
        header = binding.statementsLayout;
    }
}
