/*
 * Inflates the folder filter chip row and binds it to an InfoRowBinding. It works as a
 * three-argument function of inflater, parent and attach flag, so it can be handed to an adapter
 * as a binding factory. The check icon and title views are required; if either is absent, it
 * throws with that view's resource name.
 */
package app.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.InfoRowBinding;
import kotlin.jvm.internal.AdaptedFunctionReference;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class FilterChipBindingFactory extends AdaptedFunctionReference implements Function3 {
   public static final FilterChipBindingFactory INSTANCE = new FilterChipBindingFactory();

   public FilterChipBindingFactory() {
      super(3, InfoRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/ItemOutputFolderChipBinding;", 0);
   }

   @Override
   public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(inflater, "p1");
      // Inflating with attachToParent false and adding the view by hand means the returned root is
      // the chip's own top view, never the parent.
      View root = inflater.inflate(devs.noise_reducer.audio_video.R.layout.item_output_folder_chip, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      // Holds the id reported when a lookup fails: the check icon first, switched to the title
      // only after the icon has been found.
      int missingId = devs.noise_reducer.audio_video.R.id.checkIcon;
      ImageView checkIcon = (ImageView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.checkIcon);
      if(checkIcon != null) {
         LinearLayout layout = (LinearLayout)root;
         TextView title = (TextView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.title);
         if(title != null) {
            return new InfoRowBinding(layout, checkIcon, layout, title);
         }
         missingId = devs.noise_reducer.audio_video.R.id.title;
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
