/*
 * Shows saved output files with filter chips above an embedded file list, and lets the user select
 * files to delete or share. onViewReady wires everything: it fills the chip adapter with three
 * folder filters, puts a FileFetchFragment holding every output folder into the content frame, and
 * attaches the button listeners. The file list calls back through FileFetchFragment.Callback for
 * clicks, long clicks and selection checks. selectionMode and selectedFiles are the shared state:
 * a long click enters the mode and clicks toggle files. setSelectionMode(false), called from
 * cancel, back or an emptied selection, clears the list and refreshes the rows.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BindingAdapter;

import app.ui.binding.FragmentOutputBinding;
import app.ui.binding.InfoRowBinding;

import kotlin.collections.ArraysKt;


import kotlin.jvm.internal.Intrinsics;

import com.calverix.mediaplayer.PlayerActivity;

import devs.core.BaseFragment;

import fileList.FileFetchFragment;

import kotlin.collections.CollectionsKt;

import model.FileModel;

import share.ShareBuilder;
import share.ShareRequest;
import share.ShareSession;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class OutputFragment extends BaseFragment<FragmentOutputBinding> implements FileFetchFragment.Callback {
   /**
    * Chip adapter for the filter row; it is assigned in onViewReady and stays null before that.
    */
   public BindingAdapter<OutputFilterModel, InfoRowBinding> adapter;
   /**
    * Every output folder: the two noise reducer folders followed by the audio recorder folder,
    * three relative paths in all.
    */
   public final String[] allDirs;
   public final String[] audioRecorderDirs;
   public final String[] noiseReducerDirs;
   /**
    * Files picked in selection mode. They are read by isItemSelected, the delete dialog and share,
    * and the list is emptied whenever selection mode turns off.
    */
   public final List<FileModel> selectedFiles;
   public boolean selectionMode;

   public OutputFragment() {
      super(OutputBindingFactory.INSTANCE);
      // Folder paths are relative to the shared storage roots. For example, the music one is
      // DIRECTORY_MUSIC + "/Noise Reduction/", and the audio recorder folder nests inside it.
      String musicDir = Environment.DIRECTORY_MUSIC + "/" + "Noise Reduction" + "/";
      this.noiseReducerDirs = new String[]{Environment.DIRECTORY_MOVIES + "/" + "Noise Reduction" + "/", musicDir};
      this.audioRecorderDirs = new String[]{musicDir + "Audio Recorder" + "/"};
      // Concatenates in order, so allDirs is [movies folder, music folder, audio recorder folder].
      this.allDirs = (String[])ArraysKt.plus(this.noiseReducerDirs, this.audioRecorderDirs);
      this.selectedFiles = new ArrayList<>();
   }

   @Override
   public void onItemClick(FileModel fileModel) {
      Intrinsics.checkNotNullParameter(fileModel, "fileModel");
      if(selectionMode) {
         // Toggle the file in the selection, matching by path.
         Iterator<FileModel> iterator = selectedFiles.iterator();
         Object match;
         // Linear search that leaves match null when the list is exhausted, or stops on the first
         // stored file whose uri string equals the clicked one.
         do {
            if(!iterator.hasNext()) {
               match = null;
               break;
            }
            match = iterator.next();
         } while(!Intrinsics.areEqual(((FileModel)match).uri, fileModel.uri));
         List<FileModel> list = selectedFiles;
         // A file not yet selected is added once. An already selected file is removed, along with
         // every other entry the SameUriPredicate built from it accepts.
         if(match == null) {
            list.add(fileModel);
         } else {
            list.removeIf(new SameUriPredicate<>(fileModel));
         }
         FragmentOutputBinding binding = this.binding;
         Intrinsics.checkNotNull(binding);
         TextView selectionCount = binding.selectionCount;
         Intrinsics.checkNotNullExpressionValue(selectionCount, "binding.selectionCount");
         selectionCount.setText(selectedFiles.size() + " selected");
         // Deselecting the last file leaves selection mode, which hides the action layout and
         // refreshes the list.
         if(selectedFiles.size() == 0) {
            setSelectionMode(false);
         }
         return;
      }
      FragmentActivity activity = getActivity();
      Intrinsics.checkNotNull(activity);
      // Outside selection mode, the file's uri string and title go to PlayerActivity.start
      // together with the host activity, which must be attached at this point.
      PlayerActivity.start(activity, fileModel.uri, fileModel.title);
   }

   @Override
   public void onViewReady(Bundle savedState) {
      // Chip rows are inflated with FilterChipBindingFactory and filled by FilterItemBinder, which
      // receives this fragment.
      BindingAdapter filterAdapter = new BindingAdapter<>(FilterChipBindingFactory.INSTANCE, new FilterItemBinder(this));
      OutputFilterModel[] filterModels = new OutputFilterModel[3];
      // "All output" starts selected and matches the folder list given to the file fragment below;
      // the other two chips start unselected and each carries a subset of those folders.
      OutputFilterModel allOutput = new OutputFilterModel("All output", this.allDirs, true);
      filterModels[0] = allOutput;
      filterModels[1] = new OutputFilterModel("Noise Reducer", noiseReducerDirs, false);
      filterModels[2] = new OutputFilterModel("Audio Recorder", audioRecorderDirs, false);
      filterAdapter.setItems(CollectionsKt.listOf(filterModels));
      this.adapter = filterAdapter;
      FragmentOutputBinding filtersBinding = this.binding;
      Intrinsics.checkNotNull(filtersBinding);
      RecyclerView filters = filtersBinding.filters;
      Intrinsics.checkNotNullExpressionValue(filters, "binding.filters");
      BindingAdapter<OutputFilterModel, InfoRowBinding> adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      filters.setAdapter(adapter);
      FragmentManager manager = getChildFragmentManager();
      // Replaces whatever occupies contentFrame with a new FileFetchFragment whose arguments hold
      // allDirs under EXTRA_LIST_SERIALIZABLE; getContentFragment later finds it by the same frame
      // id.
      FragmentTransaction transaction = manager.beginTransaction();
      FragmentOutputBinding frameBinding = this.binding;
      Intrinsics.checkNotNull(frameBinding);
      FrameLayout contentFrame = frameBinding.contentFrame;
      Intrinsics.checkNotNullExpressionValue(contentFrame, "binding.contentFrame");
      int id = contentFrame.getId();
      String[] allDirs = this.allDirs;
      Intrinsics.checkNotNullParameter(allDirs, "folderName");
      Bundle arguments = new Bundle();
      arguments.putSerializable("EXTRA_LIST_SERIALIZABLE", (Serializable)allDirs);
      Fragment fileFragment = new FileFetchFragment();
      fileFragment.setArguments(arguments);
      transaction.replace(id, fileFragment);
      // commit schedules the transaction, so the child fragment is not attached yet when
      // onViewReady returns, and getContentFragment can return null until it runs.
      transaction.commit();
      FragmentOutputBinding cancelBinding = this.binding;
      Intrinsics.checkNotNull(cancelBinding);
      cancelBinding.cancelActionBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OutputFragment fragment = OutputFragment.this;
            fragment.setSelectionMode(false);
         }
      });
      FragmentOutputBinding deleteBinding = this.binding;
      Intrinsics.checkNotNull(deleteBinding);
      deleteBinding.deleteBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OutputFragment fragment = OutputFragment.this;
            List<FileModel> list = fragment.selectedFiles;
            // The dialog gets the live selectedFiles list itself, not a copy, so
            // DeleteConfirmListener sees the selection as it stands when Delete is pressed. Cancel
            // has no listener and only dismisses the dialog.
            new AlertDialog.Builder(fragment.getActivity()).setTitle("Warning")
                  .setMessage("This will delete the selected files.\nAre you sure?")
                  .setPositiveButton("Delete", new DeleteConfirmListener(fragment, list)).setNegativeButton("Cancel", null).show();
         }
      });
      FragmentOutputBinding shareBinding = this.binding;
      Intrinsics.checkNotNull(shareBinding);
      shareBinding.shareBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FragmentActivity activity = OutputFragment.this.getActivity();
            if(activity != null) {
                              // Each selected file's uri string is parsed and added to one
                              // ShareBuilder. request keeps the value from the last addFile call,
                              // so an empty selection leaves it null and nothing is sent.
                              Iterable iterable = OutputFragment.this.selectedFiles;
               Intrinsics.checkNotNullParameter(iterable, "selectedFiles");
               try {
                  ShareSession session = new ShareSession(activity);
                  ShareBuilder builder = new ShareBuilder(session);
                  ShareRequest request = null;
                  for(FileModel file : (Iterable<FileModel>)iterable) {
                     Log.d("FILE_SHARE", "shareFiles: ->" + file.title + "<-");
                     Uri uri = Uri.parse(file.uri);
                     Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                     request = builder.addFile(uri, file.mimeType);
                  }
                  if(request != null) {
                     request.send();
                  }
               } catch (Exception e) {
                  // Any exception from building or sending the share is logged and reported with a
                  // short toast instead of propagating out of the click handler.
                  Log.e("FILE_SHARE", "shareFiles: ", e);
                  Toast.makeText(activity, "Sharing Failed", Toast.LENGTH_SHORT).show();
               }
            }
         }
      });
      FragmentOutputBinding backBinding = this.binding;
      Intrinsics.checkNotNull(backBinding);
      View backBtn = backBinding.backBtn;
      Intrinsics.checkNotNullExpressionValue(backBtn, "binding.backBtn");
      Bundle fragmentArguments = getArguments();
      // The back button is shown only when back navigation was enabled in the arguments.
      backBtn.setVisibility(fragmentArguments != null && fragmentArguments.getBoolean("enable_back_nav") ? View.VISIBLE : View.GONE);
      FragmentOutputBinding backClickBinding = this.binding;
      Intrinsics.checkNotNull(backClickBinding);
      backClickBinding.backBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ComponentActivity activity = OutputFragment.this.getActivity();
            if(activity != null) {
               // Delegates to the activity's own back handling; nothing happens while the fragment
               // is detached.
               activity.onBackPressed();
            }
         }
      });
   }

   public final FileFetchFragment getContentFragment() {
      FragmentManager manager = getChildFragmentManager();
      FragmentOutputBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      FrameLayout contentFrame = binding.contentFrame;
      Intrinsics.checkNotNullExpressionValue(contentFrame, "binding.contentFrame");
      Fragment fragment = manager.findFragmentById(contentFrame.getId());
      // Returns null when the frame is empty or holds another fragment type, so callers must check
      // before use.
      return (FileFetchFragment)(!(fragment instanceof FileFetchFragment) ? null : fragment);
   }

   public final void setSelectionMode(boolean selectionMode) {
      // Shows the action layout only in selection mode. Turning the mode off empties
      // selectedFiles, and the file list's adapter is then told its data changed so every row is
      // rebound.
      this.selectionMode = selectionMode;
      FragmentOutputBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      View actionLayout = binding.actionLayout;
      Intrinsics.checkNotNullExpressionValue(actionLayout, "binding.actionLayout");
      actionLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
      if(!selectionMode) {
         selectedFiles.clear();
      }
      FileFetchFragment fileFragment = getContentFragment();
      if(fileFragment != null) {
         RecyclerView.Adapter fileAdapter = fileFragment.adapter;
         // The file fragment must already have its adapter; if it does not, this throws an
         // uninitialized-property exception instead of skipping the refresh.
         if(fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         fileAdapter.notifyDataSetChanged();
      }
   }

   /**
    * The flag is stored under enable_back_nav, which onViewReady reads to show or hide the back
    * button.
    */
   public static final OutputFragment newInstance(boolean enableBackNav) {
      Bundle arguments = new Bundle();
      arguments.putBoolean("enable_back_nav", enableBackNav);
      OutputFragment fragment = new OutputFragment();
      fragment.setArguments(arguments);
      return fragment;
   }

   @Override
   public boolean isItemSelected(FileModel fileModel) {
      Intrinsics.checkNotNullParameter(fileModel, "fileModel");
      // Uses List.contains, so this checks FileModel.equals, while onItemClick matches entries by
      // uri.
      return selectedFiles.contains(fileModel);
   }

   @Override
   public boolean onItemLongClick(FileModel fileModel) {
      Intrinsics.checkNotNullParameter(fileModel, "fileModel");
      // A first long click enters selection mode and then routes through onItemClick, which now
      // sees the mode set and adds the file; returning true reports the event as handled. Once in
      // the mode, long clicks return false and change nothing.
      if(!selectionMode) {
         setSelectionMode(true);
         onItemClick(fileModel);
         return true;
      }
      return false;
   }

   /**
    * Back first leaves selection mode; otherwise it goes on as usual.
    */
   @Override
   public void handleBackPressed(androidx.activity.OnBackPressedCallback callback) {
      if(selectionMode) {
         setSelectionMode(false);
      } else {
         super.handleBackPressed(callback);
      }
   }

   @Override
   public String getScreenName() {
      return "fragment_output";
   }

   /**
    * Model for one filter chip: its label, the folder paths it covers and whether it is the
    * selected chip. Only selected can change after construction.
    */
   public static final class OutputFilterModel {
      public final String title;
      public final String[] filterValue;
      public boolean selected;

      public OutputFilterModel(String title, String[] filterValue, boolean selected) {
         Intrinsics.checkNotNullParameter(filterValue, "filterValue");
         this.title = title;
         this.filterValue = filterValue;
         this.selected = selected;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof OutputFilterModel) {
               OutputFilterModel model = (OutputFilterModel)other;
               // filterValue goes through Object.equals, so arrays compare by identity: two models
               // with equal titles and same-content but distinct arrays are not equal.
               if(Intrinsics.areEqual(title, model.title) && Intrinsics.areEqual(filterValue, model.filterValue) && selected == model.selected) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         String title = this.title;
         // Combines the fields as ((titleHash * 31) + arrayHash) * 31 + (selected ? 1 : 0). For
         // example, a null title and a null array give 0, or 1 when selected.
         int titleHash = (title != null ? title.hashCode() : 0) * 31;
         String[] filterValue = this.filterValue;
         int combined = (titleHash + (filterValue != null ? Arrays.hashCode(filterValue) : 0)) * 31;
         int selectedValue = selected ? 1 : 0;
         return combined + (selectedValue != 0 ? 1 : selectedValue);
      }

      @Override
      public String toString() {
         return new StringBuilder("OutputFilterModel(title=").append(title).append(", filterValue=")
               .append(Arrays.toString(filterValue)).append(", selected=").append(selected).append(")").toString();
      }
   }
}
