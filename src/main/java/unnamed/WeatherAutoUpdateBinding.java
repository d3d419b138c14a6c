package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout dialog_weather_auto_update (WeatherAutoUpdateDialogFragment, the
 * question whether the weather location may update itself in the background).
 */
public class WeatherAutoUpdateBinding extends ViewDataBinding {

    public WeatherAutoUpdateBinding(View root) {
        super(root, 0, null);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
