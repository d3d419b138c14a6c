/*
 * Settings screen for call-related options. It builds a FragmentCallBinding around a
 * fragment-scoped CallViewModel, attaches observers to the view-model fields, and routes most
 * option views to this fragment's onClick. It also switches off stored call preferences whose
 * runtime permissions are no longer granted. In onClick, a checkbox is either reverted when
 * checkOptionsAllowed refuses it, or a permission request is made; onRequestPermissionsResult
 * checks the box again once every requested permission is granted. Values picked in a
 * BottomEditorFragment come back through onActivityResult, keyed by request code, and are written
 * into preferences and the view model.
 */
package hu.selronia.haylou.hello.ui.call;

import android.Manifest;
import app.device.AppContext;
import app.device.DeviceService;
import com.google.android.material.snackbar.Snackbar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.privacy_policy.PrivacyPolicyMainFragment;

import unnamed.CallMissedObserver;
import unnamed.TouchAnswerObserver;
import unnamed.CallLogObserver;
import unnamed.CallEndObserver;
import unnamed.AlarmObserver;
import androidx.lifecycle.ViewModelProvider;
import unnamed.CallEnabledObserver;
import unnamed.CallNotifyObserver;
import unnamed.MissedAlertObserver;
import unnamed.MissedAlertValueObserver;
import app.device.DeviceCapabilities;
import unnamed.CallStartRunnable;
import unnamed.SmsObserver;
import unnamed.CallViewModel;
import unnamed.BottomEditorFragment;
import unnamed.BottomEditorFragmentAbstract;
import unnamed.ChannelHelper;
import unnamed.HeaderClickListener;
import app.compat.PermissionChecker;
import unnamed.ContactsObserver;
import unnamed.BindingComponent;
import unnamed.DndObserver;
import unnamed.ResetClickListener;
import unnamed.BindingComponentHolder;
import unnamed.RingDelayObserver;
import unnamed.CallTextObserver;
import app.device.AppPreferences;
import unnamed.SelectionObserver;
import unnamed.TouchSpeakerObserver;
import unnamed.FragmentCallBinding;

public class CallFragment
    extends BaseFragmentAbstract
    implements View.OnClickListener
{
	public static final int NOT_SET = 0;

	public CallViewModel viewModel;
	/**
	 * Set in onCreateView and cleared in onDestroyL; onClick, onRequestPermissionsResult and
	 * checkOptionsAllowed read it without a null check, so they assume the view still exists.
	 */
	public FragmentCallBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The same layout id is passed again, with this view, to ViewDataBinding.throws_, and the
		// result is cast to FragmentCallBinding.
		View view = inflater.inflate(2131492940, container, false);

		// Scoped to this fragment, so the same CallViewModel instance is returned when the view is
		// recreated while the fragment lives on.
		viewModel = new ViewModelProvider(this).get(CallViewModel.class);
		// static reads that only make sure the binding classes are initialised
		int sdkInt = FragmentCallBinding.d;
		BindingComponent defaultComponent = BindingComponentHolder.defaultComponent;
		binding = (FragmentCallBinding) ViewDataBinding.throws_(view, 2131492940, null);
		// Ties binding observation to the view's lifecycle rather than the fragment's, so bound
		// expressions stop updating once this view is destroyed.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(viewModel);

		((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        // Read once per view creation; the displayed channel status is not refreshed until the
        // view is rebuilt.
        String channelStatus = ChannelHelper.getChannelStatus(getContext());
        binding.setChannelStatus(channelStatus);

		return view;
	}

	@Override
	public void onDestroyL()
	{
		super.onDestroyL();

		// Drops the binding together with its view references after the view is gone.
		binding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Every guarded field follows one pattern: f is called with the view lifecycle owner and
		// an observer only when e() on that field returns false.
		if (!viewModel.callEnabled.e())
		{
			viewModel.callEnabled.f(getViewLifecycleOwner(), new CallEnabledObserver(this));
		}

		// The two arrays are passed to SelectionObserver as labels then values, but to
		// HeaderClickListener as values then labels; keep this order if either class changes.
		final String[] permissionArrayRes = getResources().getStringArray(2130903041);
		final String[] permissionArrayResLabels = getResources().getStringArray(2130903042);

		// Unlike the other fields, selectedEntry gets its observer unconditionally;
		// onActivityResult with request code 7 writes into it.
		viewModel.selectedEntry.f(getViewLifecycleOwner(), new SelectionObserver(this, permissionArrayResLabels, permissionArrayRes));
		binding.headerView.setOnClickListener(new HeaderClickListener(this, permissionArrayRes, permissionArrayResLabels));

		if (!viewModel.callTextEnabled.e())
		{
			viewModel.callTextEnabled.f(getViewLifecycleOwner(), new CallTextObserver(this));
		}
		if (!viewModel.callEndEnabled.e())
		{
			viewModel.callEndEnabled.f(getViewLifecycleOwner(), new CallEndObserver(this));
		}
		if (!viewModel.callNotifyEnabled.e())
		{
			viewModel.callNotifyEnabled.f(getViewLifecycleOwner(), new CallNotifyObserver(this));
		}
		// In onClick, the contacts view is checked against
		// PrivacyPolicyMainFragment.isSignatureValid rather than against the option limit.
		binding.contacts.setOnClickListener(this);

		if (!viewModel.missedAlertEnabled.e())
		{
			viewModel.missedAlertEnabled.f(getViewLifecycleOwner(), new MissedAlertObserver(this));
		}
		binding.smsBox.setOnClickListener(this);

		if (!viewModel.touchAnswerEnabled.e())
		{
			viewModel.touchAnswerEnabled.f(getViewLifecycleOwner(), new TouchAnswerObserver(this));
		}
		binding.touchAnswerBox.setOnClickListener(this);

		if (!viewModel.touchSpeakerEnabled.e())
		{
			viewModel.touchSpeakerEnabled.f(getViewLifecycleOwner(), new TouchSpeakerObserver(this));
		}
		binding.touchSpeakerBox.setOnClickListener(this);

		if (!viewModel.callLogEnabled.e())
		{
			viewModel.callLogEnabled.f(getViewLifecycleOwner(), new CallLogObserver(this));
		}
		binding.contactsBox.setOnClickListener(this);

		if (!viewModel.callMissedEnabled.e())
		{
			viewModel.callMissedEnabled.f(getViewLifecycleOwner(), new CallMissedObserver(this));
		}
		binding.missedCall.setOnClickListener(this);

		if (!viewModel.smsEnabled.e())
		{
			viewModel.smsEnabled.f(getViewLifecycleOwner(), new SmsObserver(this));
		}
		binding.smsContacts.setOnClickListener(this);

		if (!viewModel.contactsEnabled.e())
		{
			viewModel.contactsEnabled.f(getViewLifecycleOwner(), new ContactsObserver(this));
		}
		binding.missedCallBox.setOnClickListener(this);

		if (!viewModel.dndEnabled.e())
		{
			viewModel.dndEnabled.f(getViewLifecycleOwner(), new DndObserver(this));
		}
		binding.dnd.setOnClickListener(this);

		if (!viewModel.alarmEnabled.e())
		{
			viewModel.alarmEnabled.f(getViewLifecycleOwner(), new AlarmObserver(this));
		}
		// ringDelay is also fed from onActivityResult request code 6.
		if (!viewModel.missedAlertValue.e())
		{
			viewModel.missedAlertValue.f(getViewLifecycleOwner(), new MissedAlertValueObserver(this));
		}
		if (!viewModel.ringDelay.e())
		{
			viewModel.ringDelay.f(getViewLifecycleOwner(), new RingDelayObserver(this));
		}
		binding.phoneStateBox.setOnClickListener(this);
		binding.callPermissionBox.setOnClickListener(this);
		binding.smsMuted.setOnClickListener(this);

		binding.resetView.setOnClickListener(new ResetClickListener(this));
		binding.valueView.setOnClickListener(this);

		// Runs on every view creation. Without READ_PHONE_STATE, all three call preferences are
		// turned off so that stored settings match the granted permissions.
		if (PermissionChecker.check(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			getSettings().putBoolean("pref_call", false);
			getSettings().putBoolean("pref_call_text", false);
			getSettings().putBoolean("pref_call_notification_end", false);
		}
		// ANSWER_PHONE_CALLS is only required from API 26. For example, on API 25 with the first
		// three permissions granted, nothing is cleared. If any permission in this group is
		// missing, only pref_call_text and pref_call_notification_end are cleared, and pref_call
		// is kept.
		if (PermissionChecker.check(getActivity(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
			PermissionChecker.check(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
			PermissionChecker.check(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
			(Build.VERSION.SDK_INT >= 26) && PermissionChecker.check(getActivity(), "android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED)
		{
			getSettings().putBoolean("pref_call_text", false);
			getSettings().putBoolean("pref_call_notification_end", false);
		}
		// The device mode is formatted into the value text here and read a second time for the
		// binding below.
		DeviceCapabilities defaultSettings = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));

		binding.valueView.setText(getString(2131886524, defaultSettings.toString()));
		binding.setDefaultSettings(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
	}

	@Override
	public void onStartL()
	{
		super.onStartL();

		// Delays CallStartRunnable by the platform medium animation duration. It is posted on the
		// fragment's view, so it runs on the UI thread, and getView() must be non-null at this
		// point.
		getView().postDelayed(new CallStartRunnable(this), getResources().getInteger(android.R.integer.config_mediumAnimTime));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled results and missing preferences are ignored. For every handled code, data is
		// dereferenced without a null check.
		AppPreferences preferences = getSettings();

		if ((resultCode != Activity.RESULT_CANCELED) && (preferences != null))
		{
			switch (requestCode)
			{
				case 1:
				{
					// Code 1 matches the request code used when the editor is opened from onClick.
					// The value is persisted and also pushed into callMissedAlert.
					String newValue = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
					preferences.putString("pref_call_missed_alert", newValue);

					viewModel.callMissedAlert.m(newValue);
					break;
				}
				case 6:
				{
					// Code 6 is honoured only for premium settings. Otherwise a Snackbar is shown,
					// if MainActivity has a coordinator layout, and the value is discarded.
					if (!getSettings().isPremium())
					{
						CoordinatorLayout coordinatorLayout = ((MainActivity) requireActivity()).getCoordinatorLayout();
						if (coordinatorLayout != null)
						{
							Snackbar.make(coordinatorLayout, getString(2131886352), Snackbar.LENGTH_LONG).show();
						}
						break;
					}

					String newValue = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
					// Integer.valueOf throws NumberFormatException for a null or non-numeric
					// extra. Unlike code 1, the value is not written to preferences here.
					viewModel.ringDelay.m(Integer.valueOf(newValue));
					break;
				}
				case 7:
				{
					String newValue = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
					viewModel.selectedEntry.m(newValue);
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
    	// Most checkbox cases act only when the box has just become checked, and revert it when
    	// checkOptionsAllowed returns false, so unchecking is never blocked.
    	switch (v.getId())
		{
    		case R.id.missedCallBox:
			{
				if (binding.missedCallBox.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.missedCallBox.setChecked(false);
					}
				}
    			break;
			}
    		case R.id.smsBox:
			{
    			if (binding.smsBox.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.smsBox.setChecked(false);
					}
				}
    			break;
			}
    		case R.id.contactsBox:
			{
				if (binding.contactsBox.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.contactsBox.setChecked(false);
					}
				}
    			break;
			}
    		// For this id, a missing READ_PHONE_STATE clears phoneStateBox, callPermissionBox and
    		// smsMuted, then requests the permission with code 2. On success only phoneStateBox is
    		// checked again.
    		case 2131297037:
			{
				if (PermissionChecker.check(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
				{
					break;
				}
				binding.phoneStateBox.setChecked(false);
				binding.callPermissionBox.setChecked(false);
				binding.smsMuted.setChecked(false);
				requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE }, 2);
    			break;
			}
    		case 2131297049:
			{
    			if (binding.touchAnswerBox.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.touchAnswerBox.setChecked(false);
					}
				}
    			break;
			}
    		case 2131297048:
			{
				if (binding.touchSpeakerBox.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.touchSpeakerBox.setChecked(false);
					}
				}
				break;
			}
    		case R.id.contacts:
			{
				// The box stays checked only when isSignatureValid returns true for the host; the
				// cast requires a BaseActivityAbstract host.
				if (PrivacyPolicyMainFragment.isSignatureValid((BaseActivityAbstract) requireActivity()))
				{
					break;
				}
				binding.contacts.setChecked(false);
    			break;
			}
    		case R.id.smsContacts:
			{
				if (binding.smsContacts.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.smsContacts.setChecked(false);
					}
				}
				break;
			}
    		case R.id.missedCall:
			{
				if (binding.missedCall.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.missedCall.setChecked(false);
					}
				}
				break;
			}
    		case R.id.dnd:
			{
				if (binding.dnd.isChecked())
				{
					if (!checkOptionsAllowed())
					{
						binding.dnd.setChecked(false);
					}
				}
				break;
			}
    		case R.id.smsMuted:
			{
				// Same permission group as in onViewCreated. If anything is missing, the box is
				// unchecked and all four permissions are requested with code 5, which
				// onRequestPermissionsResult expects as four results.
				if (PermissionChecker.check(getActivity(), Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
					PermissionChecker.check(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
					PermissionChecker.check(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
					((Build.VERSION.SDK_INT < 26) || PermissionChecker.check(getActivity(), "android.permission.ANSWER_PHONE_CALLS") == PackageManager.PERMISSION_GRANTED))
				{
					break;
				}
				binding.smsMuted.setChecked(false);
				requestPermissions(new String[] { Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, "android.permission.ANSWER_PHONE_CALLS" }, 5);
    			break;
			}
    		case R.id.resetView:
			{
				// Requests the group with code 3 only when a permission is missing; the code 3
				// result checks callPermissionBox again on success.
				if (PermissionChecker.check(getActivity(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
					PermissionChecker.check(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
					PermissionChecker.check(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
					(Build.VERSION.SDK_INT >= 26) && PermissionChecker.check(getActivity(), "android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED)
				{
					binding.callPermissionBox.setChecked(false);
					requestPermissions(new String[] { Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, "android.permission.ANSWER_PHONE_CALLS" }, 3);
				}
    			break;
			}
    		case R.id.pluggedOffIcon:
			{
    			// The title comes from valueView and the current value from settings. Request code
    			// 1 is set both in the arguments and on setTargetFragment, so the result reaches
    			// case 1 of onActivityResult.
    			if (BottomEditorFragmentAbstract.canShow(getParentFragmentManager()))
				{
					String title = binding.valueView.getText().toString();
					String value = getSettings().getCallMissedAlert();
					BottomEditorFragment editor = new BottomEditorFragment();
					Bundle arguments = new Bundle();
					arguments.putInt("com.example.mibandage.action.REQUEST_CODE", 1);
					arguments.putString("com.example.mibandage.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
					arguments.putString("com.example.mibandage.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", value);
					arguments.putBoolean("com.example.mibandage.extra.ARGUMENT_BLOCK_ICON_ENABLED", false);
					arguments.putBoolean("com.example.mibandage.extra.ARGUMENT_VIBRATE_DEFINED_ENABLED", false);
					editor.setArguments(arguments);
					editor.setTargetFragment(this, 1);
					editor.showDialog(getParentFragmentManager());
				}
    			break;
			}
		}
	}

    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Each result length must equal the request: 1 for code 2 and 4 for codes 3 and 5. A
		// cancelled request gives an empty array, which leaves the boxes unchecked. Below API 26,
		// index 3 is ignored, so [granted, granted, granted, denied] still checks the box.
		switch (requestCode)
		{
			case 2:
			{
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					binding.phoneStateBox.setChecked(true);
					break;
				}
				break;
			}
			case 3:
			{
				if (grantResults.length == 4 &&
					(grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
					(grantResults[1] == PackageManager.PERMISSION_GRANTED) &&
					(grantResults[2] == PackageManager.PERMISSION_GRANTED) &&
					((Build.VERSION.SDK_INT < 26) || grantResults[3] == PackageManager.PERMISSION_GRANTED))
				{
					binding.callPermissionBox.setChecked(true);
					break;
				}
				break;
			}
			case 5:
			{
				if (grantResults.length == 4 &&
					(grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
					(grantResults[1] == PackageManager.PERMISSION_GRANTED) &&
					(grantResults[2] == PackageManager.PERMISSION_GRANTED) &&
					((Build.VERSION.SDK_INT < 26) || grantResults[3] == PackageManager.PERMISSION_GRANTED))
				{
					binding.smsMuted.setChecked(true);
					break;
				}
				break;
			}
		}
	}

	/**
	 * Counts how many of the eight view-model flags report d() as true. With two or more, a
	 * non-premium user gets a Snackbar and false; premium users, or a count of 0 or 1, get true.
	 * For example, missedAlert and dnd both on gives 2, so the call is refused without premium.
	 */
	public boolean checkOptionsAllowed()
	{
		int checked = 0;
    	if (binding.viewModel.missedAlertEnabled.d())
    	{
    		checked++;
		}
    	if (binding.viewModel.touchAnswerEnabled.d())
		{
    		checked++;
		}
    	if (binding.viewModel.touchSpeakerEnabled.d())
		{
    		checked++;
		}
    	if (binding.viewModel.callLogEnabled.d())
		{
    		checked++;
		}
		if (binding.viewModel.callMissedEnabled.d())
		{
			checked++;
		}
		if (binding.viewModel.smsEnabled.d())
		{
			checked++;
		}
		if (binding.viewModel.contactsEnabled.d())
		{
			checked++;
		}
		if (binding.viewModel.dndEnabled.d())
		{
			checked++;
		}
    	if (checked > 1)
		{
			if (!getSettings().isPremium() && checked > 1)
			{
				// Needs a live view; getView() is used as the Snackbar anchor.
				Snackbar.make(getView(), 2131886347, Snackbar.LENGTH_LONG).show();
				return false;
			}
		}

		return true;
	}

	/**
	 * Of the four boolean overrides below, only v returns true; x, u and w return false.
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
		return true;
	}

	@Override
	public boolean w()
	{
		return false;
	}
}
