/*
 * Compound view, inflated from custom_field, with a title, a subtitle, a divider and a button that
 * is either a bordered or a borderless TextView. XML attributes set the initial texts, content
 * descriptions, divider visibility and buttonMode. buttonMode then picks which button the name
 * getter, name setter and click-listener setter act on: 0 the bordered one, 1 the borderless one,
 * other values neither. setCustomSubTitle also relabels the bordered button between add and edit.
 */
package com.galnodex.ctl_droid_wrap.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.StyleableIds;

public class CustomField extends ConstraintLayout {
    View rootView;
    TextView titleView,subtitleView;

    TextView primaryButtonView;

    TextView secondaryButtonView;
    View dividerView;
    String titleText = "";
    String subtitleText = "";
    String buttonText = "";
    String titleDescription = "";
    /**
     * Other values leave both buttons as the layout defines them and make the mode-dependent
     * button methods do nothing.
     */
    int buttonMode = 0;
    boolean showDivider = true;
    Context context;
    private String subtitleDescription = "";
    private String buttonDescription = "";
    public CustomField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public void initViews(Context context, AttributeSet attrs){
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.custom_field, this, true);

        if (attrs != null) {
            // Attributes are read by position in StyleableIds.CUSTOM_FIELD. getString returns null
            // for any attribute not set in XML, so these texts can become null here. Without attrs
            // the empty-string defaults remain.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CUSTOM_FIELD);
            titleText = a.getString(5);
            subtitleText = a.getString(3);
            buttonText = a.getString(1);
            titleDescription = a.getString(6);
            buttonDescription = a.getString(2);
            subtitleDescription = a.getString(4);
            showDivider = a.getBoolean(0, true);
            buttonMode = a.getInt(9, 0);
        }
        titleView = (TextView) rootView.findViewById(R.id.textViewTitle);
        subtitleView = (TextView) rootView.findViewById(R.id.textViewSubTitle);
        primaryButtonView = (TextView) rootView.findViewById(R.id.textViewButtonWithBorder);
        secondaryButtonView = (TextView) rootView.findViewById(R.id.textViewButtonWithOutBorder);
        dividerView = rootView.findViewById(R.id.viewDivider);

        titleView.setText(titleText);
        subtitleView.setText(subtitleText);

        titleView.setContentDescription(titleDescription);
        subtitleView.setContentDescription(subtitleDescription);

        // A hidden divider uses INVISIBLE and keeps its space, while setDividerVisibility(false)
        // uses GONE.
        if(showDivider) {
            dividerView.setVisibility(VISIBLE);
        }else{
            dividerView.setVisibility(INVISIBLE);
        }

        switch(buttonMode){
            case 0:{
                primaryButtonView.setVisibility(VISIBLE);
                secondaryButtonView.setVisibility(GONE);
                // An empty or missing label keeps the layout's button text.
                if(buttonText == null || buttonText.isEmpty()) {
                    return;
                }
                primaryButtonView.setText(buttonText);
                primaryButtonView.setContentDescription(buttonDescription);
            }break;

            // Unlike mode 0, mode 1 applies the label and description even when they are null or
            // empty.
            case 1:{
                primaryButtonView.setVisibility(GONE);
                secondaryButtonView.setVisibility(VISIBLE);

                secondaryButtonView.setText(buttonText);
                secondaryButtonView.setContentDescription(buttonDescription);
            }break;

            default:return;
        }
    }

    /**
     * Returns the trimmed label of the button chosen by buttonMode, or "" for any other mode.
     */
    public String getCustomButtonName(){
        switch(buttonMode){
            case 0:return primaryButtonView.getText().toString().trim();
            case 1:return secondaryButtonView.getText().toString().trim();
            default:return "";
        }
    }

    public String getCustomSubtitle() {
        return subtitleView.getText().toString().trim();
    }

    public String getCustomTitle() {
        return titleView.getText().toString().trim();
    }

    /**
     * Sets the trimmed name on the mode's button; other modes ignore it.
     */
    public void setCustomButtonName(String buttonName){
        switch(buttonMode){
            case 0:primaryButtonView.setText(buttonName.trim());break;
            case 1:secondaryButtonView.setText(buttonName.trim());break;
            default:return;
        }
    }

    public void setCustomButtonViewClickListener(OnClickListener onClickListener){
        switch(buttonMode){
            case 0:primaryButtonView.setOnClickListener(onClickListener);break;
            case 1:secondaryButtonView.setOnClickListener(onClickListener);break;
            default:
                break;
        }
    }

    /**
     * This and the next setter ignore buttonMode and toggle one specific button, using GONE when
     * hidden.
     */
    public void setCustomButtonVisibility(boolean visibility){
        primaryButtonView.setVisibility(visibility?VISIBLE:GONE);
    }

    public void setCustomButtonWithoutBorderVisibility(boolean visibility){
        secondaryButtonView.setVisibility(visibility?VISIBLE:GONE);
    }


    /**
     * For modes 0 and 1, an empty subtitle shows the "----" placeholder and labels the bordered
     * button with R.string.add. A non-empty one is trimmed and switches it to R.string.edit, so "
     * Home " shows "Home" and edit. Other modes change nothing.
     */
    public void setCustomSubTitle(String subtitle) {
        switch(buttonMode){
            case 0:
            case 1:{
                if(subtitle.isEmpty()) {
                    subtitleView.setText("----");
                    primaryButtonView.setText(context.getString(R.string.add));
                }else {
                    subtitleView.setText(subtitle.trim());
                    primaryButtonView.setText(context.getString(R.string.edit));
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Trims surrounding whitespace before display.
     */
    public void setCustomTitle(String title) {
        titleView.setText(title.trim());
    }

    public void setDividerVisibility(boolean visibility){
        dividerView.setVisibility(visibility?VISIBLE:GONE);
    }
}
