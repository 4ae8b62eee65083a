/*
 * Compound view that inflates R.layout.custom_amount into itself and shows a money value as a
 * dollars text and a separate cents text. The amount string is read from the first attribute of
 * the customAmountView styleable. setBillAmount formats its Double argument without using that
 * stored string.
 */
package com.galnodex.ctl_droid_wrap.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.ViewAttributes;

import java.util.Locale;

public class CustomAmountView extends RelativeLayout {

    RelativeLayout amountContainer;
    FontFitTextView amountText;
    TextView centsText;
    LayoutInflater inflater;
    private String amount = "";

    public CustomAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, ViewAttributes.customAmountView);
        // Index 0 is the first entry of the styleable array, and getString yields null when that
        // attribute is not set. The TypedArray is recycled right after reading.
        amount = a.getString(0);
        a.recycle();
        initViews();

    }

    /**
     * Both helpers format to two decimals in the default locale and cut the result. For 1234.5 the
     * text is "1234.50", so cents is "50" and dollars is "1234"; for 0.07 they are "07" and "0".
     */
    private String formatCents(Double amount) {
        String s = String.format(Locale.getDefault(), "%.2f", amount);
        return s.substring(s.length() - 2);
    }

    private String formatDollars(Double amount) {
        String s = String.format(Locale.getDefault(), "%.2f", amount);
        return s.substring(0, s.length() - 3);
    }

    public void initViews() {
        amountContainer = (RelativeLayout) inflater.inflate(R.layout.custom_amount, this, true);
        amountText = (FontFitTextView) amountContainer.findViewById(R.id.custom_amount_amount);
        centsText = (TextView) amountContainer.findViewById(R.id.custom_amount_cents);
    }


    public String getAmount() {
        return amount;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillAmount(Double amount) {

        String formattedAmount = "$" + formatDollars(amount);


        // For 12.5 the dollars text "$12" goes through SpanUtils.scaleSubstring with "$" and 0.4.
        // Cents become ".50" followed by two spaces, and the content description is the raw
        // Double, "12.5".
        amountText.setText(SpanUtils.getInstance().scaleSubstring(formattedAmount, "$", (float) 0.4));
        centsText.setText("." + formatCents(amount) + "  ");
        amountText.setContentDescription(amount + "");
    }

}
