package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The export screen's own view model (ExportMainFragment): its tab pages obtain it through their
 * parent fragment, and the screen's binding holds it. The data page keeps its values in its own
 * view model (app.ui.settings.SleepViewModel).
 */
public class ExportViewModel extends ViewModel {
}
