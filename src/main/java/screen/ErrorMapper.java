/*
 * Builds a new LinkedHashMap on each call, so entries iterate in key order 1 to 4 and a caller can
 * change its copy without affecting other callers.
 */
package screen;

import com.galnodex.ctl_droid_wrap.model.uiModel.ConnectedVoiceSupportArticles;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The help rows a screen offers when its service has trouble, keyed by their position (1 to 4).
 */
public final class ErrorMapper {

    private static final String HELP_URL = "https://www.provider.example/home/help/connected-voice.html";

    private static final String[] TITLES = {
            "Set up Connected Voice",
            "Connected Voice for small business",
            "Troubleshoot Connected Voice",
            "Connected Voice questions and answers"
    };

    private ErrorMapper() {
    }

    public static Map<Integer, ConnectedVoiceSupportArticles> getErrorMap(LoadableScreen screen) {
        Map<Integer, ConnectedVoiceSupportArticles> map = new LinkedHashMap<>();
        for (int i = 0; i < TITLES.length; i++) {
            ConnectedVoiceSupportArticles article = new ConnectedVoiceSupportArticles();
            article.id = i + 1;
            article.description = TITLES[i];
            // Ids and URL fragments are one-based. Index 2 gives id 3, "Troubleshoot Connected
            // Voice", and HELP_URL followed by "#3".
            article.url = HELP_URL + "#" + (i + 1);
            map.put(i + 1, article);
        }
        return map;
    }
}
