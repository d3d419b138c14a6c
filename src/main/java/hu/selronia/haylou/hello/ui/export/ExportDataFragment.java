/*
 * Export page that turns stored activity and pulse records into CSV files the user saves through
 * the system document picker. The view model, taken from the parent fragment, holds the selected
 * activity and pulse dates, and the observers and click listeners attached in onViewCreated each
 * receive this fragment. startExport, called with a FetchHelper.DataType, logs an analytics event
 * and launches a create-document request whose request code identifies the data type.
 * onActivityResult then either stores a date picked in a dialog (codes 1 and 2) or queries the
 * database on its secondary executor, builds the CSV in memory and writes it through writeCsv
 * (codes 3 and 4). After writeCsv returns, the matching date is moved to the first exported
 * record's timestamp.
 */
package hu.selronia.haylou.hello.ui.export;

import android.content.Intent;
import app.device.DeviceService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import app.dialog.DatePickerDialogHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityButtonClickListener;
import unnamed.ActivityDateObserver;
import unnamed.ActivityEntry;
import unnamed.ActivityExportQuery;
import unnamed.BindingComponent;
import unnamed.BindingComponentHolder;
import unnamed.DataButtonClickListener;
import app.device.DeviceCapabilities;
import unnamed.ExportViewModel;
import unnamed.FetchHelper;
import unnamed.FragmentExportDataBinding;
import unnamed.GoogleFitButtonClickListener;
import unnamed.MiActivityEntry;
import unnamed.MiActivityExportQuery;
import unnamed.PulseButtonClickListener;
import unnamed.PulseDateObserver;
import hu.selronia.tibowa.db.PulseEntity;
import unnamed.PulseExportQuery;
import androidx.lifecycle.ViewModelProvider;

public final class ExportDataFragment
    extends BaseFragmentAbstract
{
    public ExportDataFragment() {}

    /**
     * Returns false, as do u, v and w in this class.
     */
    @Override
    public boolean x()
    {
        return false;
    }

    @Override
    public boolean u()
    {
        return false;
    }

    @Override
    public boolean v()
    {
        return false;
    }

    @Override
    public boolean w()
    {
        return false;
    }

    /**
     * Set in onCreateView; its activityDate and pulseDate values name the exported files in
     * startExport and are replaced in onActivityResult.
     */
    public ExportViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Scoped to the parent fragment's store, so the parent and any sibling page asking for
        // ExportViewModel the same way share this instance, and its dates outlive this page's
        // view.
        viewModel = new ViewModelProvider(getParentFragment()).get(ExportViewModel.class);
        final int sdkInt = FragmentExportDataBinding.SDK_INT;
        final BindingComponent defaultComponent = BindingComponentHolder.defaultComponent;
        // Inflated without attaching to container; whoever called onCreateView attaches the
        // returned root.
        binding = (FragmentExportDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_export_data, container, false, null);
        // Ties binding updates to the view lifecycle, so LiveData-driven bindings stop once the
        // view is destroyed even while the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The device mode is read from preferences once per inflation; a later change shows only
        // after the view is recreated.
        binding.setDeviceMode(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
        return binding.mRoot;
    }

    @Override
    public void onDestroyL()
    {
        super.onDestroyL();
        // binding is non-null only from onCreateView until here, so the destroyed view tree is not
        // kept.
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Receives the saved state, which is null on a first creation, and the parent fragment
        // manager rather than this fragment's child manager.
        DatePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        // Observers are bound to the view lifecycle owner, so they are removed when the view is
        // destroyed and do not pile up across view recreations.
        viewModel.activityDate.observe(getViewLifecycleOwner(), new ActivityDateObserver(this));
        // binding is already set here because onCreateView always runs before onViewCreated.
        binding.dataButton.setOnClickListener(new DataButtonClickListener(this));
        viewModel.pulseDate.observe(getViewLifecycleOwner(), new PulseDateObserver(this));
        binding.activityButton.setOnClickListener(new ActivityButtonClickListener(this));
        binding.pulseButton.setOnClickListener(new PulseButtonClickListener(this));
        binding.googleFitButton.setOnClickListener(new GoogleFitButtonClickListener(this));
    }

    /**
     * Non-null only from onCreateView until onDestroyL clears it.
     */
    public FragmentExportDataBinding binding;

    /**
     * Builds a create-document request for a CSV file titled by the selected date, turning the
     * stored epoch milliseconds into the local calendar day, so the title has the form
     * yyyy-MM-dd_activity.csv or yyyy-MM-dd_pulse.csv; request code 3 or 4 tells onActivityResult
     * which export to write. If the date is null, or the type has another ordinal, nothing is
     * launched, though the analytics event has already been logged.
     */
    public final void startExport(final FetchHelper.DataType dataType)
    {
        Bundle params = new Bundle();
        // Lowercased with Locale.ROOT so the logged id does not vary with the device language.
        params.putString("item_id", dataType.name().toLowerCase(Locale.ROOT));
        params.putString("content_type", "export");
        AppContext.instance.logEvent("select_content", params);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, which
        // writeCsv relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");
        // ordinal 0: activity export, ordinal 1: pulse export
        switch (dataType.ordinal()) {
            case 0:
                if (viewModel.activityDate.getValue() != null) {
                    // The conversion uses the system default zone, so a timestamp near midnight
                    // UTC can fall on a different day in the file name than in UTC.
                    final LocalDate localDate = Instant.ofEpochMilli(viewModel.activityDate.getValue().longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
                    intent.putExtra(Intent.EXTRA_TITLE, DateTimeFormatter.ISO_LOCAL_DATE.format(localDate) + "_activity.csv");
                    startActivityForResult(intent, 3);
                }
                break;
            case 1:
                if (viewModel.pulseDate.getValue() != null) {
                    final LocalDate localDate = Instant.ofEpochMilli(viewModel.pulseDate.getValue().longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
                    intent.putExtra(Intent.EXTRA_TITLE, DateTimeFormatter.ISO_LOCAL_DATE.format(localDate) + "_pulse.csv");
                    startActivityForResult(intent, 4);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 0, the platform's RESULT_CANCELED, is handled; a cancelled picker
        // or dialog leaves everything unchanged.
        if (resultCode != 0) {
            // 1, 2: date picker results; 3, 4: chosen CSV documents
            switch (requestCode) {
                case 1: {
                    // Bundle.getLong returns 0 when the extra is missing, so that value would
                    // become the new date.
                    final long date = data.getExtras().getLong("dev.example.mibandage.extra.RESULT_DATE_PICKER_VALUE");
                    viewModel.activityDate.setDate(date);
                    break;
                }
                case 2: {
                    final long date = data.getExtras().getLong("dev.example.mibandage.extra.RESULT_DATE_PICKER_VALUE");
                    viewModel.pulseDate.setDate(date);
                    break;
                }
                // Both kinds of activity record are collected; a query not finishing within 5
                // seconds throws TimeoutException, which the catch below logs, and nothing is
                // written to the created document.
                case 3: {
                    try {
                        Objects.requireNonNull(AppContext.instance.getDatabase());
                        // The list must be mutable, because the Mi entries are appended to it
                        // below.
                        final List<ActivityEntry> activityEntryList =
                            (List<ActivityEntry>) AppContext.instance.getDatabase().getDbHolder().secondary.submit(
                                new ActivityExportQuery(this)).get(5, TimeUnit.SECONDS);
                        Objects.requireNonNull(AppContext.instance.getDatabase());
                        final List<MiActivityEntry> miActivityEntryList =
                            (List<MiActivityEntry>) AppContext.instance.getDatabase().getDbHolder().secondary.submit(
                                new MiActivityExportQuery(this)).get(5, TimeUnit.SECONDS);
                        if (!miActivityEntryList.isEmpty()) {
                            final Calendar calendar = GregorianCalendar.getInstance();
                            for (final MiActivityEntry miActivityEntry : miActivityEntryList) {
                                calendar.setTimeInMillis(miActivityEntry.timestamp);
                                // Each Mi entry becomes an ActivityEntry with its id negated (7
                                // becomes -7), keeping its date fields and taking hour and minute
                                // from its timestamp in the default time zone.
                                activityEntryList.add(
                                    new ActivityEntry(miActivityEntry.id * -1L, miActivityEntry.timestamp, miActivityEntry.year, miActivityEntry.month, miActivityEntry.dayOfMonth, miActivityEntry.dayOfWeek, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), miActivityEntry.steps, miActivityEntry.distance, miActivityEntry.calories));
                            }
                            // newest entries first
                            Collections.sort(activityEntryList, new Comparator<ActivityEntry>() {
                                @Override
                                public int compare(final ActivityEntry o1, final ActivityEntry o2)
                                {
                                    // Descending by timestamp: when o1 is later, -1 puts it first.
                                    // The sort runs only when Mi entries were added; otherwise the
                                    // query's own order is kept.
                                    return o1.timestamp < o2.timestamp ? 1 : o1.timestamp > o2.timestamp ? -1 : 0;
                                }
                            });
                        }
                        if (!activityEntryList.isEmpty()) {
                            // Uses the default locale and time zone, so exported times are local
                            // wall-clock times.
                            final DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            final DeviceCapabilities deviceMode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
                            deviceMode.update();
                            // METRIC picks the kilometer label and any other value the miles
                            // label; values are converted only for IMPERIAL.
                            final String unitSystem = getSettings().getDistanceUnit();
                            final Date date = new Date();
                            // Capacity assumes about 35 characters per row; the builder grows if
                            // rows are longer.
                            final StringBuilder buffer = new StringBuilder(activityEntryList.size() * 35);
                            buffer.append("Time, Steps, Distance(")
                                .append(
                                    "METRIC".equals(unitSystem) ? getString(R.string.app_kilometers) :
                                        getString(R.string.app_miles)).append("), Calories (kcal)");
                            buffer.append("\n");
                            for (final ActivityEntry entry : activityEntryList) {
                                date.setTime(entry.timestamp);
                                final int steps = entry.steps;
                                // Stored distance divided by 1000 gives the exported figure: 5000
                                // gives 5.00, or 3.11 in IMPERIAL after multiplying by 0.6213712.
                                float distance = entry.distance / 1000f;
                                switch (unitSystem) {
                                    case "IMPERIAL":
                                        // kilometers to miles
                                        distance *= 0.6213712f;
                                        break;
                                    default:
                                        break;
                                }
                                // Calories are divided by 1000 and truncated toward zero, so 2750
                                // becomes 2.
                                final int calories = (int) (entry.calories / 1000f);
                                buffer.append(dateFormatter.format(date));
                                buffer.append(",").append(steps);
                                buffer.append(",")
                                    .append(String.format(Locale.ROOT, "%.2f", distance));
                                buffer.append(",").append(calories);
                                buffer.append("\n");
                            }
                            // An IOException here skips the date update below and is logged by the
                            // catch.
                            writeCsv(data, buffer.toString());
                            final Calendar calendar = GregorianCalendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                            // The first entry is the newest after the sort; when no Mi entries
                            // were merged it is whichever row the query returned first.
                            final long date2 = activityEntryList.get(0).timestamp;
                            viewModel.activityDate.setDate(date2);
                        }
                        break;
                    }
                    catch (final Exception e) {
                        AppContext.instance.logError("ExportDataFragment", e);
                        break;
                    }
                }
                case 4: {
                    try {
                        Objects.requireNonNull(AppContext.instance.getDatabase());
                        // Waits up to 10 seconds; a timeout or query failure is logged and the
                        // document gets no content.
                        final List<PulseEntity> pulseEntityList =
                            (List<PulseEntity>) AppContext.instance.getDatabase().getDbHolder().secondary.submit(
                                new PulseExportQuery(this)).get(10, TimeUnit.SECONDS);
                        if (!pulseEntityList.isEmpty()) {
                            final StringBuilder buffer = new StringBuilder(pulseEntityList.size() * 35);
                            DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            final Date date = new Date();
                            buffer.append("Time, Pulse");
                            buffer.append("\n");
                            for (final PulseEntity entry : pulseEntityList) {
                                date.setTime(entry.timestamp);
                                buffer.append(dateFormatter.format(date));
                                // Each row holds the local time and the stored pulse value, with
                                // no conversion.
                                buffer.append(",").append(entry.value);
                                buffer.append("\n");
                            }
                            writeCsv(data, buffer.toString());
                            final Calendar calendar = GregorianCalendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                            // Moves the pulse date to the first record's timestamp, in the order
                            // the query returned.
                            final long date2 = pulseEntityList.get(0).timestamp;
                            viewModel.pulseDate.setDate(date2);
                        }
                        break;
                    }
                    catch (final Exception e) {
                        AppContext.instance.logError("ExportDataFragment", e);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes the CSV to the document the user just created, as UTF-8; the document is closed even
     * when the write fails.
     */
    private void writeCsv(final Intent data, final String text) throws IOException {
        try (final OutputStream outputStream = requireActivity().getContentResolver().openOutputStream(data.getData());
             final OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }
}
