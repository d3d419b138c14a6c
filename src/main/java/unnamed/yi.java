package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

/** A button that navigates with the directions it was given. */
public final class yi implements View.OnClickListener {
    private final NavDirections directions;

    public yi(NavDirections directions) {
        this.directions = directions;
    }

    @Override
    public void onClick(View view) {
        Navigation.findNavController(view).navigate(directions);
    }
}
