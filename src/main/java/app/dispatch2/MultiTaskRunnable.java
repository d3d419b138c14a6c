/*
 * Bundles many unrelated jobs behind one Runnable. The constructor stores an int selector and two
 * untyped arguments, and run() casts those arguments to whatever types the selected branch
 * expects, so a kind paired with the wrong objects fails with ClassCastException only when it
 * runs. Values 0 through 28 each pick their own branch, and every other value falls to the
 * file-size branch. Branches that touch views first confirm that the fragment, binding or adapter
 * reference is still live, and otherwise do nothing. Image branches load in run() and hand the
 * result to the view with post or postOnAnimation wrapped in a DispatchTask.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.Size;
import android.view.Menu;
import android.view.WindowInsets;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.DeviceQueryTask;

import app.handlers.UriHandler;

import watchface.ResourceText;
import watchface.WatchFaceElementResource;
import watchface.WatchFaceResourceItem;

import app.touch.tasks.PreferenceViewModel;

import app.ui.binding.CardActionBinding;
import app.ui.binding.CardActionsBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.WatchFaceListBinding;

import app.ui.editors.SettingsViewModel;

import com.google.common.util.concurrent.ListenableFutureTask;
import com.inmobi.media.Hj;
import com.inmobi.media.I2;
import com.inmobi.media.Ik;
import com.inmobi.media.L5;
import com.inmobi.media.Oj;
import com.inmobi.media.U2;
import com.inmobi.media.V1;
import com.inmobi.media.W1;
import com.inmobi.media.gi_2;
import com.inmobi.media.hh_2;
import com.inmobi.media.ih_2;
import com.inmobi.media.k3_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.lk;
import com.inmobi.media.qj_2;
import com.inmobi.media.zc;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.BottomSheetMenuMoreDialogFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorDialogFragment;
import hu.selronia.tibowa.ui.watch_face.ResourceImageRowViewHolder;
import hu.selronia.tibowa.ui.watch_face.ResourceImageViewHolder;
import hu.selronia.tibowa.ui.watch_face.WatchFaceAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceBitmapCache;
import hu.selronia.tibowa.ui.watch_face.WatchFaceColorAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomItem;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomViewHolder;
import hu.selronia.tibowa.ui.watch_face.WatchFaceElementAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditMainAction;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditNavArgs;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditNewFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditResourceAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditResourceFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditorFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceRegistry;
import hu.selronia.tibowa.ui.watch_face.WatchFaceResourceAdapter;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

// Runs one of several tasks, selected by kind, on the two captured arguments.
public final class MultiTaskRunnable implements Runnable {
	/**
	 * Argument whose meaning and type depend on kind. It is cast inside the matching branch.
	 */
	public final Object first;
	/**
	 * Second argument, also typed only by the branch that uses it.
	 */
	public final Object second;
	/**
	 * Selects the branch in run(). It is fixed at construction, so each instance always performs
	 * the same job.
	 */
	public final int kind;

	public MultiTaskRunnable(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		// Shared by branches 26 and 28. It starts null, and it stays null when the model or its
		// bitmap is missing, in which case null is posted to the view.
		BitmapDrawable drawable = null;
		switch(kind) {
			// Reached for any kind outside 0 to 28. It writes the byte count of the array as a
			// readable size into the list subtitle.
			default : {
				WatchFaceEditorFragment fragment = (WatchFaceEditorFragment)this.first;
				byte[] data = (byte[])this.second;
				WatchFaceListBinding binding = fragment.binding;
				// A null binding is treated as a view that no longer exists, and the subtitle is
				// left alone.
				if (binding != null) 
				{
					TextView subtitle = binding.subtitle;
					Context context = fragment.getContext();
					long length = data.length;
					RelativeSizeSpan span = NumberFormatUtils.smallSizeSpan;
					subtitle.setText(Formatter.formatFileSize(context, length));
				}
				break;
			}
			// Kinds 0 through 11 only cast both arguments and forward them, in the order shown for
			// each call, to a static helper.
			case 0 : Ik.a((Ik)this.first, ((V1)this.second)); break;
			case 1 : L5.a((Map)this.first, (Context)this.second); break;
			case 2 : L5.a((Integer)this.first, (Context)this.second); break;
			case 3 : L5.b((WindowInsets)this.first, (Context)this.second); break;
			case 4 : Oj.a((Intent)this.first, (Context)this.second); break;
			case 5 : W1.a((W1)this.first, (RelativeLayout)this.second); break;
			case 6 : gi_2.d((gi_2)this.first, (String)this.second); break;
			case 7 : ih_2.a((Function1)this.first, (hh_2)this.second); break;
			case 8 : k3_2.a((U2)this.first, (k3_2)this.second); break;
			case 9 : l1_2.a((l1_2)this.first, (lk)this.second); break;
			case 10 : qj_2.a((Hj)this.first, (Bitmap)this.second); break;
			case 11 : zc.a((I2)this.first, (zc)this.second); break;
			case 12 : {
				SettingsViewModel viewModel = (SettingsViewModel)this.first;
				AppPreferences preferences = (AppPreferences)this.second;
				try 
				{
					// Reads the text preferences into a map built from TEXT_DEFAULTS, then copies
					// each value into its view-model state.
					androidx.collection.ArrayMap map = preferences.buildMap(AppPreferences.TEXT_DEFAULTS);
					// A missing key yields null for that state. A value of another type throws,
					// and the catch below then leaves this state and every later one unchanged.
					viewModel.themeState.setValue((Long)map.get("pref_text_reminder_repeat_interval"));
					viewModel.colorState.setValue((Boolean)map.get(AppPreferences.TEXT_FIRST_FLAG_KEY));
					viewModel.fontState.setValue((Boolean)map.get(AppPreferences.TEXT_SECOND_FLAG_KEY));
					viewModel.brightnessState.setValue((Boolean)map.get(AppPreferences.TEXT_THIRD_FLAG_KEY));
					viewModel.vibrationState.setValue((Boolean)map.get(AppPreferences.TEXT_FOURTH_FLAG_KEY));
					viewModel.soundState.setValue((Boolean)map.get(AppPreferences.TEXT_FIFTH_FLAG_KEY));
					viewModel.languageState.setValue((String)map.get("pref_text_line_separator_value"));
					viewModel.sleepState.setValue((Boolean)map.get(AppPreferences.TEXT_SIXTH_FLAG_KEY));
					viewModel.wristState.setValue((String)map.get("pref_text_character_replacement_value"));
					// These two states are always reset to empty strings, whatever the preferences
					// hold.
					viewModel.faceState.setValue("");
					viewModel.alarmState.setValue("");
				}
				catch (Exception e) {
					AppContext.INSTANCE.logError("TextViewModel.setData()", e);
				}
				break;
			}
			// Kinds 13 and 14 forward both arguments to a static SDK helper in the same way as
			// kinds 0 to 11.
			case 13 : InMobiSdk.b((SdkInitializationListener)this.first, (String)this.second); break;
			case 14 : com.mbridge.msdk.config.component.pipeline.a_2.extends_((com.mbridge.msdk.config.component.pipeline.a_2)this.first, (com.mbridge.msdk.config.component.base.b_2)this.second); break;
			case 15 : {
				PreferenceViewModel viewModel = (PreferenceViewModel)this.first;
				AppPreferences preferences = (AppPreferences)this.second;
				try 
				{
					// Passes 1200 as the fallback when the touch-detection time has no stored
					// value.
					viewModel.loadingState.setValue(preferences.getLong("pref_touch_detection_time", 1200L));
				}
				catch (Exception e) {
					AppContext.INSTANCE.logError("setData", e);
				}
				break;
			}
			case 16 : {
				UriHandler handler = (UriHandler)this.first;
				Uri uri = (Uri)this.second;
				// Clears busy before handleUri runs, so that handleUri sees the handler as idle.
				handler.busy = false;
				handler.handleUri(uri);
				break;
			}
			case 17 : {
				BottomSheetMenuMoreDialogFragment fragment = (BottomSheetMenuMoreDialogFragment)this.first;
				Menu menu = (Menu)this.second;
				// Runs only while the navigation view exists and the fragment is attached and not
				// being removed. Otherwise the menu is left unchanged.
				if (fragment.navigationView != null && fragment.isAdded() && !fragment.isRemoving()) 
				{
					// Drops the other-apps group but makes its separator group visible.
					menu.removeGroup(R.id.menu_other_apps);
					menu.setGroupVisible(R.id.menu_other_apps_separator, true);
				}
				break;
			}
			case 18 : {
				BottomSheetWatchFaceColorDialogFragment fragment = (BottomSheetWatchFaceColorDialogFragment)this.first;
				List colors = (List)this.second;
				// Requires a live view, a binding and an attached fragment that is not being
				// removed.
				if (fragment.getView() != null && fragment.binding != null && fragment.isAdded() && !fragment.isRemoving()) 
				{
					// Creates and attaches the color adapter only on the first run. Later runs
					// reuse the same instance.
					if (fragment.colorAdapter == null) 
					{
						WatchFaceColorAdapter newAdapter = fragment.colorAdapter = new WatchFaceColorAdapter(fragment);
						fragment.binding.recyclerView.setAdapter(newAdapter);
					}
					WatchFaceColorAdapter adapter = fragment.colorAdapter;
					Reference fragmentRef = adapter.fragmentRef;
					// The list is submitted only while the adapter still holds a reference to a
					// live fragment, with a DispatchRunnable2 of kind 6 passed as the second
					// argument.
					if (fragmentRef != null && fragmentRef.get() != null) 
					{
						adapter.submitList(colors, new DispatchRunnable2(adapter, 6));
					}
				}
				break;
			}
			case 19 : {
				WatchFaceCustomViewHolder holder = (WatchFaceCustomViewHolder)this.first;
				Map.Entry entry = (Map.Entry)this.second;
				WatchFaceAdapter adapter = holder.adapter;
				// Any exception in this branch ends it without logging.
				try 
				{
					Reference fragmentRef = adapter.fragmentRef;
					if (fragmentRef != null && fragmentRef.get() != null) 
					{
						CardItemBinding binding = holder.binding;
						// The item id is checked before loading and again after loading, so a
						// holder rebound to another item while getBitmap runs is not given this
						// item's bitmap.
						if (binding != null && binding.itemId == ((WatchFaceCustomItem)entry.getValue()).id) 
						{
							WatchFaceBitmapCache loader = WatchFaceRegistry.bitmapCache;
							WatchFaceCustomItem item = (WatchFaceCustomItem)entry.getValue();
							int size = adapter.thumbnailSize;
							// Loads a square thumbnail whose sides are both the adapter's
							// thumbnailSize.
							Bitmap bitmap = loader.getBitmap(item, size, size);
							if (bitmap != null && holder.binding.itemId == ((WatchFaceCustomItem)entry.getValue()).id) 
							{
								// The bitmap is handed to the badge view's thread with a
								// DispatchTask of kind 11, and only when the load returned one.
								holder.binding.badge.post(new DispatchTask(holder, entry, bitmap, 11));
							}
						}
					}
				}
				catch (Exception e) {}
				break;
			}
			case 20 : {
				WatchFaceEditFragment fragment = (WatchFaceEditFragment)this.first;
				WatchFaceModel model = (WatchFaceModel)this.second;
				WatchFaceElementAdapter adapter = fragment.adapter;
				// A null adapter means the element list was never set up, so the model update is
				// skipped.
				if (adapter != null) 
				{
					adapter.updateModel(model);
				}
				break;
			}
			case 21 : {
				WatchFaceEditMainFragment fragment = (WatchFaceEditMainFragment)this.first;
				WatchFaceModel model = (WatchFaceModel)this.second;
				// A null model skips saving, but the main action below is still posted.
				if (model != null) 
				{
					String fileName = fragment.viewModel.fileName.getValue();
					fragment.getContext();
					// A non-null result from the save triggers deletion of the preview file. For
					// example, a file name of "clock" deletes clock.tbwf in the watch face
					// directory.
					if (WatchFaceManager.saveWatchFaceModel(model, fileName) != null) 
					{
						WatchFaceManager.deletePreviewFile(new File(WatchFaceManager.getWatchFaceDir(), fileName + ".tbwf"));
					}
				}
				// Posted to the main handler on every path through this branch, whether or not a
				// save happened.
				AppContext.INSTANCE.mainHandler.post(new WatchFaceEditMainAction(fragment, 0));
				break;
			}
			case 22 : {
				WatchFaceEditNewFragment fragment = (WatchFaceEditNewFragment)this.first;
				WatchFaceEditNavArgs directions = (WatchFaceEditNavArgs)this.second;
				// The second argument supplies the navigation directions for the fragment's nav
				// controller.
				NavHostFragment.findNavController(fragment).navigate(directions);
				break;
			}
			case 23 : {
				WatchFaceEditResourceFragment fragment = (WatchFaceEditResourceFragment)this.first;
				io.ktor.client.plugins.api.com3_2 inflater = (io.ktor.client.plugins.api.com3_2)this.second;
				// Calls else_ on the second argument with the resource-image row layout, the
				// fragment's daily list, the app executor, and a callback that captures the
				// fragment and that same argument.
				inflater.else_(R.layout.row_watch_face_edit_resource_image, fragment.getBinding().dailyList, AppContext.INSTANCE.getExecutor(), new androidx.media3.exoplayer.prn_2(fragment, 43, inflater, 4));
				break;
			}
			// Delegates to the fragment so it can rebuild its lists from the given model.
			case 24 : ((WatchFaceEditResourceFragment)this.first).updateLists((WatchFaceModel)this.second); break;
			case 25 : {
				WatchFaceEditResourceAdapter adapter = (WatchFaceEditResourceAdapter)this.first;
				ArrayList items = (ArrayList)this.second;
				try 
				{
					// Submits the items in chunks of five, waiting for each chunk to be applied on the UI thread.
					int end = Math.min(5, items.size());
					// Each check on the fragment reference, its referent, its binding and its
					// active view must pass for another chunk to be posted; the first one that
					// fails ends the loop. For example, with 12 items end takes the values 5, 10
					// and 12, so three chunks are posted. With 0 items one post is made with end 0
					// before the loop stops.
					while (true) 
					{
						Reference fragmentRef = adapter.fragmentRef;
						if (fragmentRef != null) 
						{
							if (fragmentRef.get() != null) 
							{
								if (adapter.fragmentRef.get().getBinding() != null) 
								{
									if (adapter.fragmentRef.get().isViewActive()) 
									{
										ListenableFutureTask task = ListenableFutureTask.create(new DeviceQueryTask(21));
										// Posts the chunk end, the code 3, the adapter, the items
										// and the task to the daily list's next animation frame.
										adapter.fragmentRef.get().getBinding().dailyList.postOnAnimation(new com.applovin.impl.sdk.com9_2(end, 3, adapter, items, task));
										// Waits up to two seconds for the task posted with the
										// chunk. A timeout throws, which lands in the catch and
										// stops any further chunks.
										task.get(2L, TimeUnit.SECONDS);
										// The end check comes before the pause, so no 80 ms sleep
										// follows the final chunk.
										if (end >= items.size()) break;
										Thread.sleep(80L);
										end = Math.min(end + 5, items.size());
									} else break;
								} else break;
							} else break;
						} else break;
					}
				}
				catch (Exception e) {
					Log.e("TiBoWa", "WatchFaceEditResourceFragment.refresh() ", e);
				}
				// Reached after every loop exit and after any caught exception, so pendingSubmit
				// is always cleared once the branch finishes.
				adapter.pendingSubmit = null;
				break;
			}
			case 26 : {
				ResourceImageRowViewHolder holder = (ResourceImageRowViewHolder)this.first;
				WatchFaceResourceItem resource = (WatchFaceResourceItem)this.second;
				Reference fragmentRef = holder.adapter.fragmentRef;
				if (fragmentRef != null && fragmentRef.get() != null) 
				{
					CardActionsBinding binding = holder.binding;
					if (binding != null && binding.viewModel == resource) 
					{
						try 
						{
							// The holder is still bound to this resource, checked by identity, so
							// the image is resolved from the current model by resource name.
							Context context = holder.adapter.fragmentRef.get().getContext();
							WatchFaceModel model = holder.adapter.fragmentRef.get().viewModel.model.getValue();
							String name = holder.binding.viewModel.getResourceName();
							Size size = WatchFaceManager.largeSize;
							if (model != null) 
							{
								Bitmap bitmap = model.getResourceImageBitmap(name);
								if (bitmap != null) drawable = new BitmapDrawable(context.getResources(), bitmap);
							}
							// The drawable, which may be null, goes to the item view on its next
							// animation frame inside a DispatchTask of kind 12.
							holder.itemView.postOnAnimation(new DispatchTask(holder, resource, drawable, 12));
						}
						catch (Exception e) {
							AppContext.INSTANCE.logError("WatchFaceEditResourceCharacterAdapter.bin()", e);
						}
					}
				}
				break;
			}
			case 27 : {
				WatchFaceResourceAdapter adapter = (WatchFaceResourceAdapter)this.first;
				ArrayList items = (ArrayList)this.second;
				try 
				{
					// Submits the items in chunks of five, waiting for each chunk to be applied on the UI thread.
					int end = Math.min(5, items.size());
					while (true) 
					{
						Reference fragmentRef = adapter.fragmentRef;
						if (fragmentRef != null) 
						{
							if (fragmentRef.get() != null) 
							{
								if (adapter.fragmentRef.get().getBinding() != null) 
								{
									if (adapter.fragmentRef.get().isViewActive()) 
									{
										ListenableFutureTask task = ListenableFutureTask.create(new DeviceQueryTask(21));
										adapter.fragmentRef.get().getBinding().monthlyList.postOnAnimation(new com.applovin.impl.sdk.com9_2(end, 4, adapter, items, task));
										task.get(2L, TimeUnit.SECONDS);
										// Unlike kind 25, the 80 ms sleep comes before the end
										// check, so it also follows the last chunk. With 12 items
										// the branch sleeps three times.
										Thread.sleep(80L);
										if (end >= items.size()) break;
										end = Math.min(end + 5, items.size());
									} else break;
								} else break;
							} else break;
						} else break;
					}
				}
				catch (Exception e) {
					Log.e("TiBoWa", "WatchFaceEditResourceFragment.refresh() ", e);
				}
				// Cleared after every exit path, including a caught exception.
				adapter.pendingLoad = null;
				break;
			}
			case 28 : {
				ResourceImageViewHolder holder = (ResourceImageViewHolder)this.first;
				WatchFaceElementResource element = (WatchFaceElementResource)this.second;
				Reference fragmentRef = holder.adapter.fragmentRef;
				if (fragmentRef != null && fragmentRef.get() != null) 
				{
					CardActionBinding binding = holder.binding;
					// Proceeds only while the holder is still bound to this exact element.
					if (binding != null && binding.presenter == element) 
					{
						Exception error;
						// Any exception, whether from reading the section type or from building
						// the drawable, leaves this block and is logged below. A successful post
						// returns before the log call.
						failure: 
						{
							ResourceText sectionType;
							try 
							{
								sectionType = element.getSectionType();
							}
							catch (Exception e) {
								error = e;
								break failure;
							}
							Reference currentRef = holder.adapter.fragmentRef;
							try 
							{
								Drawable result;
								// A null section type builds the drawable from the watch face
								// element itself. Otherwise the named resource bitmap from the
								// current model is used, which can be null.
								if (sectionType == null) 
								{
									result = WatchFaceManager.createElementDrawable(((WatchFaceEditResourceFragment)currentRef.get()).getContext(), holder.binding.model, holder.adapter.fragmentRef.get().viewModel.model.getValue(), holder.binding.presenter.getWatchFaceElement());
								}
								else 
								{
									Context context = ((WatchFaceEditResourceFragment)currentRef.get()).getContext();
									WatchFaceModel model = holder.adapter.fragmentRef.get().viewModel.model.getValue();
									String name = holder.binding.presenter.getResourceName();
									Size size = WatchFaceManager.largeSize;
									if (model != null) 
									{
										Bitmap bitmap = model.getResourceImageBitmap(name);
										if (bitmap != null) drawable = new BitmapDrawable(context.getResources(), bitmap);
									}
									result = drawable;
								}
								// The result goes to the item view on its next animation frame
								// inside a DispatchTask of kind 13.
								holder.itemView.postOnAnimation(new DispatchTask(holder, element, result, 13));
								return;
							}
							catch (Exception e) {
								error = e;
							}
						}
						AppContext.INSTANCE.logError("WatchFaceEditResourceCharacterAdapter.bind()", error);
					}
				}
				break;
			}
		}
	}
}
