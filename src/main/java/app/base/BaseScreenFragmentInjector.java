/*
 * Static setters for BaseScreenFragment's two public fields: setEventLogger assigns dialogLogger
 * and setScreenNavigator assigns screenNavigator, each leaving its field null until called.
 */
package app.base;

import app.util.ColorUtils;

import androidx.lifecycle.ViewModel;

import app.navigation.AccountNavigator;

public final class BaseScreenFragmentInjector<VM extends ViewModel> {
    public static <VM extends ViewModel> void setEventLogger(BaseScreenFragment<VM> baseScreenFragment, AccountNavigator accountNavigator) {
        baseScreenFragment.dialogLogger = accountNavigator;
    }

    public static <VM extends ViewModel> void setScreenNavigator(BaseScreenFragment<VM> baseScreenFragment, ColorUtils colorUtils) {
        baseScreenFragment.screenNavigator = colorUtils;
    }
}
