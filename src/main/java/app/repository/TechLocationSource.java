package app.repository;

import com.galnodex.ctl_droid_wrap.model.TechLocationUiModel;

import cg.d_2;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend function seen from Java: the result arrives through the continuation, and the
 * return value is either the result or a suspension marker.
 */
public interface TechLocationSource {
  Object loadTechLocation(String techId, Continuation<? super d_2<TechLocationUiModel>> continuation);
}
