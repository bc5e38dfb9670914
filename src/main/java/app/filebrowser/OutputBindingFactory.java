/*
 * Inflates the output screen layout and builds a FragmentOutputBinding from its eleven required
 * child views, exposed as a three-argument function taking the inflater, parent and attach flag.
 * Views are looked up one by one in a fixed order, and the first one not found stops the chain.
 * That view is then reported by resource name in a NullPointerException. OutputFragment hands
 * INSTANCE to its base class constructor.
 */
package app.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentOutputBinding;
import kotlin.jvm.internal.AdaptedFunctionReference;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function3;

public final class OutputBindingFactory extends AdaptedFunctionReference implements Function3 {
   /**
    * Single shared instance; invoke keeps nothing between calls, so one object serves every
    * inflation.
    */
   public static final OutputBindingFactory INSTANCE = new OutputBindingFactory();

   public OutputBindingFactory() {
      // Passes arity 3, the binding class, and the name and JVM signature of its inflate method as
      // reference metadata; invoke itself does not read these values.
      super(3, FragmentOutputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/FragmentOutputBinding;", 0);
   }

   @Override
   public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      // Only the inflater is null-checked; parent may be null when attachToParent is false, but a
      // null parent with attachToParent true fails at addView.
      Intrinsics.checkNotNullParameter(inflater, "p1");
      // The false flag keeps inflate from attaching, so root is the layout's own top view;
      // attaching is done explicitly below when it is requested.
      View root = inflater.inflate(devs.noise_reducer.audio_video.R.layout.fragment_output, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      // Each lookup records the id so a missing view can be reported by name.
      int missingId = devs.noise_reducer.audio_video.R.id.actionLayout;
      // missingId is moved to the next id before that lookup runs, so after a failure it names
      // exactly the absent view. For example, if appbar is missing, missingId already holds
      // R.id.appbar when the chain breaks.
      RelativeLayout actionLayout = (RelativeLayout)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.actionLayout);
      if(actionLayout != null) {
         missingId = devs.noise_reducer.audio_video.R.id.app_name;
         TextView appName = (TextView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.app_name);
         if(appName != null) {
            missingId = devs.noise_reducer.audio_video.R.id.appbar;
            AppBarLayout appbar = (AppBarLayout)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.appbar);
            if(appbar != null) {
               missingId = devs.noise_reducer.audio_video.R.id.backBtn;
               ImageView backBtn = (ImageView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.backBtn);
               if(backBtn != null) {
                  missingId = devs.noise_reducer.audio_video.R.id.cancelActionBtn;
                  ImageView cancelActionBtn = (ImageView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.cancelActionBtn);
                  if(cancelActionBtn != null) {
                     missingId = devs.noise_reducer.audio_video.R.id.contentFrame;
                     FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.contentFrame);
                     if(contentFrame != null) {
                        missingId = devs.noise_reducer.audio_video.R.id.deleteBtn;
                        ImageView deleteBtn = (ImageView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.deleteBtn);
                        if(deleteBtn != null) {
                           missingId = devs.noise_reducer.audio_video.R.id.filters;
                           RecyclerView filters = (RecyclerView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.filters);
                           if(filters != null) {
                              missingId = devs.noise_reducer.audio_video.R.id.longPressHint;
                              TextView longPressHint = (TextView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.longPressHint);
                              if(longPressHint != null) {
                                 missingId = devs.noise_reducer.audio_video.R.id.selectionCount;
                                 TextView selectionCount = (TextView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.selectionCount);
                                 if(selectionCount != null) {
                                    missingId = devs.noise_reducer.audio_video.R.id.shareBtn;
                                    ImageView shareBtn = (ImageView)ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.shareBtn);
                                    if(shareBtn != null) {
                                       // The root itself must be a LinearLayout; a different root
                                       // type fails here with ClassCastException rather than with
                                       // the missing-view error.
                                       return new FragmentOutputBinding((LinearLayout)root, actionLayout, appName, appbar, backBtn,
                                             cancelActionBtn, contentFrame, deleteBtn, filters, longPressHint, selectionCount, shareBtn);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null; getResourceName turns the recorded id into
      // its package:type/name string for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
