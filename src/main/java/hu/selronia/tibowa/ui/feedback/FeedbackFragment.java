/*
 * Shows a feedback screen with three clickable cards and an app-bar menu whose checkable item
 * switches logging on or off. onCreateView inflates the layout, checks that each required child
 * view exists and keeps the ones it needs in binding. onViewCreated then attaches ActivitySummary
 * listeners and this menu provider, and onDestroyView detaches them and drops binding. Turning
 * logging off zips the files in the external cache log folder, opens an ACTION_CREATE_DOCUMENT
 * picker with request code 1 and keeps the archive path in exportedFilePath. onActivityResult
 * copies that archive to the chosen document and empties the folder, and turning logging on clears
 * the folder first.
 */
package hu.selronia.tibowa.ui.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import app.device.AppContext;
import app.device.StringDecoder;
import app.device.ByteArrayUtils;
import app.device.DeviceService;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewFinder;

import app.ui.binding.CardToolbarBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.ui.AdFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.callbacks2.CallbackAdapter;

import listeners.ActivitySummary;

public final class FeedbackFragment extends AdFragment implements MenuProvider {

    /**
     * Absolute path of the archive from the latest stop-logging tap. It is set only after the
     * archive has been fully written and just before the picker opens, and it stays null until
     * that has happened once, which onActivityResult checks.
     */
    public String exportedFilePath;
    /**
     * Holds the views found by onCreateView and is null after onDestroyView. onViewCreated
     * dereferences it directly, and the menu handler uses its coordinatorRoot to anchor the
     * Snackbar.
     */
    public CardToolbarBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu is tied to the view's lifecycle, so it is shown only while that lifecycle is at
        // least STARTED and is removed once the view is destroyed and binding is nulled.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.STARTED);

        // closeButton and firstCard get listener 0 only when the device model reports valid.
        // Otherwise the first card is hidden and closeButton is left without a listener.
        if (DeviceService.getInstance().getDeviceModel().isValid()) {
            final ActivitySummary listener = new ActivitySummary(this, 0);
            binding.closeButton.setOnClickListener(listener);
            binding.firstCard.setOnClickListener(listener);
        } else binding.firstCard.setVisibility(View.GONE);

        // Each ActivitySummary gets this fragment and an index (0, 1 or 2), and one instance is
        // shared by two views, so a tap on either view reaches the same listener.
        final ActivitySummary listener2 = new ActivitySummary(this, 1);
        binding.secondCard.setOnClickListener(listener2);
        binding.backButton.setOnClickListener(listener2);

        final ActivitySummary listener3 = new ActivitySummary(this, 2);
        binding.thirdCard.setOnClickListener(listener3);
        binding.menuButton.setOnClickListener(listener3);

        // The title string resource is formatted with the app name as its only argument.
        binding.titleText.setText(getString(R.string.feedback_title, getString(R.string.app_name)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The listeners of all six views are cleared, including closeButton and firstCard, which
        // may never have received one; passing null is harmless there.
        if (binding != null) {
            binding.closeButton.setOnClickListener(null);
            binding.firstCard.setOnClickListener(null);
            binding.secondCard.setOnClickListener(null);
            binding.backButton.setOnClickListener(null);
            binding.thirdCard.setOnClickListener(null);
            binding.menuButton.setOnClickListener(null);
        }

        // Dropping the binding releases the destroyed view hierarchy, because the fragment
        // instance can outlive its view.
        binding = null;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_app_bar_feedback, menu);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        // The checkmark mirrors DeviceService.logEnabled, and the null check leaves the item
        // unchecked when no DeviceService instance exists.
        menu.findItem(R.id.pref_log).setChecked(DeviceService.getInstance() != null && DeviceService.getInstance().logEnabled);
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {}

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.pref_log) {
            // isChecked still holds the state from before the tap, so the stored preference is its
            // inverse and a checked item means logging is being switched off.
            getAdConfig().putBoolean("pref_log", !menuItem.isChecked());
            if (menuItem.isChecked()) {
                // Logging is being turned off: pack the collected log files and let the user save the archive
                if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                    // The archive is only built while external storage is mounted and the log
                    // folder exists; otherwise the code goes straight to the stop broadcast.
                    final File dir = new File(getContext().getExternalCacheDir(), "log");
                    if (dir.exists()) {
                        try {
                            final List<File> files;
                            // Files.walk includes the log folder itself, which is filtered out.
                            // The list is collected before the archive file is created, so the
                            // archive never packs itself even though it is written into the same
                            // folder.
                            try (final Stream<Path> walk = Files.walk(dir.toPath())) {
                                files = walk.filter(path -> !path.equals(dir.toPath())).map(Path::toFile).collect(Collectors.toList());
                            }
                            if (!files.isEmpty()) {
                                // The name comes from the current day in US locale, so a second
                                // export on the same day truncates and rewrites the same archive.
                                final File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis()) + ".zip");
                                try (final FileOutputStream outputStream = new FileOutputStream(file)) {
                                    try (final ZipOutputStream zipOutputStream = new ZipOutputStream(StringDecoder.wrapStream(outputStream))) {
                                        zipOutputStream.setLevel(Deflater.BEST_COMPRESSION);
                                        for (final File file1 : files) {
                                            // Entries carry only the file name, so files in
                                            // subfolders are stored flat. If two files share a
                                            // name, putNextEntry throws a ZipException, which the
                                            // outer catch logs.
                                            zipOutputStream.putNextEntry(new ZipEntry(file1.getName()));
                                            com.google.common.io.Files.copy(file1, zipOutputStream);
                                            zipOutputStream.closeEntry();
                                        }
                                        zipOutputStream.flush();
                                        // finish writes the end of the archive while the streams
                                        // are still open, so the file is complete before the
                                        // picker is launched.
                                        zipOutputStream.finish();
                                        outputStream.flush();
                                        // Shows the archive path with the external storage root's
                                        // path text removed, for 10000 ms.
                                        Snackbar.make(binding.coordinatorRoot, file.getCanonicalPath().replaceAll(android.os.Environment.getExternalStorageDirectory().getCanonicalPath(), ""), 10000).show();
                                        final Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent.setType("application/octet-stream");
                                        intent.putExtra(Intent.EXTRA_TITLE, file.getName());
                                        exportedFilePath = file.getAbsolutePath();
                                        try {
                                            // Request code 1 is the one onActivityResult checks.
                                            // If no activity takes the intent directly, a chooser
                                            // wrapping it is tried, and a failure there falls to
                                            // the outer catch.
                                            startActivityForResult(intent, 1);
                                        } catch (ActivityNotFoundException ignored) {
                                            startActivityForResult(Intent.createChooser(intent, null), 1);
                                        }
                                        // Records an analytics event with content_type set to
                                        // feedback.export.
                                        final Bundle bundle = new Bundle();
                                        bundle.putString("content_type", "feedback.export");
                                        AppContext.INSTANCE.logEvent(bundle, "select_content");
                                    }
                                } catch (Exception exception) {
                                    // Any failure while archiving or launching the picker is only
                                    // logged, and the stop broadcast below is still sent.
                                    AppContext.INSTANCE.logError("FeedbackFragment.createLog()", exception);
                                }
                            }
                        } catch (IOException ioException) {
                            // Catches I/O failures from walking the log folder, which happen
                            // before any archive file exists.
                            AppContext.INSTANCE.logError("FeedbackFragment.createLog()", ioException);
                        }
                    }
                }
                // Sent whether or not the archive step ran or succeeded.
                // FLAG_RECEIVER_REPLACE_PENDING lets this intent replace a matching broadcast that
                // has not yet been delivered, instead of queuing a second one.
                final Intent intent = new Intent(getContext(), AndroidBroadcastReceiver.class);
                intent.setAction("hu.selronia.tibowa.action.ACTION_STOP_LOG");
                intent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
                getContext().sendBroadcast(intent);
            } else {
                // Logging is being turned on: clear the old log files first
                final File dir = new File(getContext().getExternalCacheDir(), "log");
                if (dir.exists()) {
                    try {
                        try (final Stream<Path> walk = Files.walk(dir.toPath())) {
                            // Reverse path order puts children before their parent folders, so
                            // each folder is already empty when delete runs on it. The log folder
                            // itself is kept, and File::delete ignores failures.
                            walk.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(dir.toPath())).map(Path::toFile).forEach(File::delete);
                        }
                    } catch (IOException ioException) {
                        AppContext.INSTANCE.logError("FeedbackFragment.deleteLog()", ioException);
                    }
                }
                final Intent intent = new Intent(getContext(), AndroidBroadcastReceiver.class);
                intent.setAction("hu.selronia.tibowa.action.ACTION_START_LOG");
                intent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
                // Same flag as the stop broadcast, so repeated toggles replace a pending start or
                // stop intent.
                getContext().sendBroadcast(intent);
            }
            // The log item is always reported as handled, whichever branch ran.
            return true;
        }
        // Returning false leaves other menu items to other handlers.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Android's RESULT_CANCELED is 0, so any other result code is taken as a created
            // document.
            if (resultCode != 0) {
                if (exportedFilePath != null) {
                    // Copy the archive to the chosen document, then empty the log folder
                    try (final OutputStream outputStream = requireActivity().getContentResolver().openOutputStream(data.getData())) {
                        com.google.common.io.Files.copy(new File(exportedFilePath), outputStream);
                        outputStream.flush();
                        final File dir = new File(getContext().getExternalCacheDir(), "log");
                        try (final Stream<Path> walk = Files.walk(dir.toPath())) {
                            walk.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(dir.toPath())).map(Path::toFile).forEach(File::delete);
                        }
                    } catch (Exception violation) {
                        AppContext.INSTANCE.logError(FeedbackFragment.class.getSimpleName(), violation);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // adds the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Before each lookup, missingId is set to the id being checked, so a break out of the
        // labeled block leaves the id of the first view that was not found.
        int missingId;
        // Every required child view has to be present, otherwise the id of the missing one is reported
        missing:
        {
            missingId = R.id.appBarLayout;
            if ((AppBarLayout) ViewFinder.findChildViewById(R.id.appBarLayout, view) == null) break missing;
            missingId = R.id.collapsing_toolbar_image;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.collapsing_toolbar_image, view) == null) break missing;
            missingId = R.id.collapsing_toolbar;
            if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(R.id.collapsing_toolbar, view) == null) break missing;
            // The inflated root is cast to CoordinatorLayout and passed to the binding as both of
            // its first two arguments.
            final CoordinatorLayout rootView = (CoordinatorLayout) view;
            missingId = R.id.feedback_first_subtitle;
            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.feedback_first_subtitle, view) == null) break missing;
            missingId = R.id.feedback_first_title;
            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.feedback_first_title, view) == null) break missing;
            missingId = R.id.feedback_first_button;
            final AppCompatImageButton firstButton = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.feedback_first_button, view);
            if (firstButton == null) break missing;
            missingId = R.id.feedback_first_card;
            final MaterialCardView firstCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.feedback_first_card, view);
            if (firstCard == null) break missing;
            missingId = R.id.feedback_list;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.feedback_list, view) == null) break missing;
            missingId = R.id.feedback_first_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.feedback_first_layout, view) == null) break missing;
            missingId = R.id.feedback_second_title;
            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.feedback_second_title, view) == null) break missing;
            missingId = R.id.feedback_scroll;
            if ((NestedScrollView) ViewFinder.findChildViewById(R.id.feedback_scroll, view) == null) break missing;
            missingId = R.id.feedback_second_button;
            final AppCompatImageButton secondButton = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.feedback_second_button, view);
            if (secondButton == null) break missing;
            missingId = R.id.feedback_second_card;
            final MaterialCardView secondCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.feedback_second_card, view);
            if (secondCard == null) break missing;
            missingId = R.id.feedback_second_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.feedback_second_layout, view) == null) break missing;
            missingId = R.id.feedback_third_button;
            final AppCompatImageButton thirdButton = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.feedback_third_button, view);
            if (thirdButton == null) break missing;
            missingId = R.id.feedback_third_card;
            final MaterialCardView thirdCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.feedback_third_card, view);
            if (thirdCard == null) break missing;
            missingId = R.id.feedback_third_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.feedback_third_layout, view) == null) break missing;
            missingId = R.id.feedback_third_title;
            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.feedback_third_title, view) == null) break missing;
            missingId = R.id.feedback_title;
            final MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(R.id.feedback_title, view);
            if (titleText == null) break missing;
            missingId = R.id.toolbar;
            if ((MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view) == null) break missing;
            // The binding keeps the root, three buttons, three cards and the title view. The other
            // lookups only check that the view is present.
            binding = new CardToolbarBinding(rootView, rootView, firstButton, firstCard, secondButton, secondCard, thirdButton, thirdCard, titleText);
            return rootView;
        }
        // Reached only through a break. The error message names the missing view by its full
        // resource name rather than by its numeric id.
        CallbackAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }


    @Override
    public boolean isNativeEnabled() {
        // All three ad hooks return false for this fragment.
        return false;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }
}
