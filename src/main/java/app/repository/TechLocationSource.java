/*
 * Java view of a Kotlin suspend function: the Continuation parameter and Object return carry a
 * Flow of TechLocationUiModel for a tech id.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.TechLocationUiModel;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface TechLocationSource {
  Object loadTechLocation(String techId, Continuation<? super Flow<TechLocationUiModel>> continuation);
}
