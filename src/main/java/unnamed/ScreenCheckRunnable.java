package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.text.TextFragment;

/**
 * The text page's delayed start (after its checks passed): the stored character replacements
 * (pref_text_character_replacement_value, read under the keys saveReplacements writes them with)
 * become the page's chips, once.
 */
public final class ScreenCheckRunnable implements Runnable {
    private final TextFragment fragment;

    public ScreenCheckRunnable(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null || fragment.replacements == null || fragment.replacements.size() > 0) {
            return;
        }
        String json = fragment.getSettings().getString("pref_text_character_replacement_value", null);
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            fragment.replacements.beginBatchedUpdates();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                fragment.replacements.add(new TextFragment.CharacterReplacement(object.optString(""), object.optString("")));
            }
        } catch (JSONException e) {
            AppContext.instance.logError("TextFragment.onLoadCharReplacement() ", e);
        } finally {
            fragment.replacements.endBatchedUpdates();
        }
    }
}
