package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The Google Fit export page's view model (ExportGoogleFitFragment), scoped to the export screen;
 * the page's binding holds it.
 */
public class GoogleFitViewModel extends ViewModel {
}
