package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/**
 * The app chooser's answer (APP_CHOOSER_RESULT_PACKAGE on the page's back-stack entry) becomes the
 * music app; the answer is then cleared so that it is taken once.
 */
public final class ug1 implements Observer<String> {
    private final TouchFunctionFragment fragment;
    private final MutableLiveData<String> result;

    public ug1(TouchFunctionFragment fragment, MutableLiveData<String> result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onChanged(String packageName) {
        if (packageName == null || fragment.touchViewModel == null) {
            return;
        }
        fragment.touchViewModel.musicAppPackage.setValue(packageName);
        result.setValue(null);
    }
}
