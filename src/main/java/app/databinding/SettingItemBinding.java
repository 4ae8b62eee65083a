package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * The icon-and-title row (cell_icon_header) under the name its including cards use; it is the
 * same binding as SessionEvent, with the variables stored under their plain names.
 */
public abstract class SettingItemBinding extends SessionEvent {
  /**
   * Held for subclasses; this class writes neither field.
   */
  @Nullable
  protected String title;

  @Nullable
  protected Drawable icon;

  /**
   * Passes both views straight to SessionEvent in the same order.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialTextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount, rootLayout, textViewLabel);
  }
}
