/*
 * Wraps NavController.navigate so a direction is followed only from a destination that knows its
 * action. A repeated or late call then does nothing instead of failing, and the two other methods
 * are aliases for the check.
 */
package app.helpers;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

public final class NavigationHelper {

   // Navigates only when the current destination defines the action
   public static final void applyDirection(NavController navController, NavDirections direction) {
      // A null current destination, as before a graph is set, also skips navigation.
      NavDestination currentDestination = navController.getCurrentDestination();
      if (currentDestination != null && currentDestination.getAction(direction.getActionId()) != null) {
         navController.navigate(direction);
      }
   }

   public static final void navigate(NavController navController, NavDirections direction) {
      applyDirection(navController, direction);
   }

   public static final void navigateToAlerts(NavController navController, NavDirections toAlerts) {
      applyDirection(navController, toAlerts);
   }
}
